/*
 * Hosts a ProgressFragment that shows client progress. On first creation it reads a String from
 * the launching intent with ParametersSerializer. It passes that String, together with
 * GetProgressRequest.Client and UserType.CLIENT, as the fragment's extras.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityProgressBinding
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.ProgressFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class ProgressListActivity : BaseActivity<ActivityProgressBinding>() {

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.toolbarTitle.setText(getString(R.string.navbar_progress))

        // A recreated activity keeps the fragment restored into the container instead of adding
        // a further one.
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction().apply {
            // Inside intent.run, this refers to the intent, so the serializer reads the String
            // stored in it.
            add(R.id.containerFragment, ProgressFragment().withExtras(intent.run {
                val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                    .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                // A missing String throws here, before the transaction is committed, so no
                // fragment is added.
                serializer.read(this, String::class) ?: throw NoSuchElementException()
            }, GetProgressRequest.Client, UserType.CLIENT))
            // commit() only schedules the add; the fragment appears once the fragment manager runs
            // the transaction.
            commit()
        }
    }

    override fun onDestroying() = Unit

    override fun getActivityLayout(): Int = R.layout.activity_progress
}
