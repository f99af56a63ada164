/*
 * Hosts DataFragment for a coach viewing a client's metrics and albums. On first creation it reads
 * a GetMetricListRequest.Coach and a GetAlbumListRequest.Coach from the launching intent and
 * passes both to the fragment as extras. After recreation the restored fragment is reused and the
 * intent is not read again. If either request is missing, onCreated throws NoSuchElementException.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCoachdataBinding
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.DataFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class CoachDataActivity : BaseActivity<ActivityCoachdataBinding>() {
    override fun getActivityLayout() = R.layout.activity_coachdata
    /**
     * Each request is read through a freshly resolved ParametersSerializer, metrics first and then
     * albums, and both are handed to withExtras in that order.
     */
    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // Forward the launch parameters to the fragment, unless one was restored into the container
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction()
                .add(R.id.containerFragment, DataFragment().withExtras(
                        NorbeViaApplication.instance.koin.instanceRegistry
                                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                                .read(intent, GetMetricListRequest.Coach::class) ?: throw NoSuchElementException(),
                        NorbeViaApplication.instance.koin.instanceRegistry
                                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
                                .read(intent, GetAlbumListRequest.Coach::class) ?: throw NoSuchElementException()
                )
                ).commit()
    }

    /**
     * Nothing is subscribed or held here, so there is nothing to release.
     */
    override fun onDestroying() = Unit
}
