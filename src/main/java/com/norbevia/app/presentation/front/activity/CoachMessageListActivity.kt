/*
 * Hosts MessageListFragment for a coach's view of one client's messages. On first creation it
 * reads the GetMessageListRequest.Coach from the launching intent and passes it to the fragment as
 * an extra, throwing NoSuchElementException if the intent has none. A fragment restored after
 * recreation is kept as is. Within this class, only onClientNameLoad changes the toolbar title.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCoachmessagelistBinding
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.MessageListFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class CoachMessageListActivity : BaseActivity<ActivityCoachmessagelistBinding>() {

    override fun getActivityLayout() = R.layout.activity_coachmessagelist
    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // Forward the launch parameters to the fragment, unless one was restored into the container
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction()
                .add(R.id.containerFragment, MessageListFragment().withExtras(
                        NorbeViaApplication.instance.koin.instanceRegistry
                                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                                .read(intent, GetMessageListRequest.Coach::class) ?: throw NoSuchElementException()
                )
                ).commit()
    }

    /**
     * No subscriptions are kept here, so nothing needs releasing.
     */
    override fun onDestroying() = Unit
    /**
     * Public, so code that holds this activity can replace the toolbar title once the client's
     * name is known; each call overwrites the current title.
     */
    fun onClientNameLoad(name: String) {
        binding.toolbarTitle.text = name
    }
}
