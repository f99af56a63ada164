/*
 * Shows one coach's progress by reading a GetProgressRequest.Coach from the launching intent and
 * hosting a ProgressFragment built from that coach and UserType.COACH. The coach is read with the
 * ParametersSerializer resolved from the application's Koin registry. The launching screen must
 * put that request into the extras, or onCreated throws NoSuchElementException.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCoachprogressBinding
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.ProgressFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras

import java.util.NoSuchElementException

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class CoachProgressActivity : BaseActivity<ActivityCoachprogressBinding>() {

    override fun onCreated() {
        // The toolbar arrow goes through onBackPressed, so it acts exactly like the system back
        // key.
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // The coach request is passed in through the intent extras
        val coach = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, GetProgressRequest.Coach::class) ?: throw NoSuchElementException()

        // The fragment is added only when none was restored into the container, so recreation
        // keeps the restored one instead of adding another over it.
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.containerFragment,
                ProgressFragment().withExtras(coach, UserType.COACH)
            )
            // commit schedules the transaction instead of running it at once, so the fragment is
            // attached shortly after onCreated returns.
            commit()
        }
    }

    override fun getActivityLayout(): Int = R.layout.activity_coachprogress
    /**
     * Nothing is released here because this activity holds no subscriptions or presenter.
     */
    override fun onDestroying() {}
}
