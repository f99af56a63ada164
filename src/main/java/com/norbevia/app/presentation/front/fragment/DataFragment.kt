/*
 * Hosts two child lists under tabs, a metric list at position 0 and an album list at position 1,
 * each built from a request stored in this fragment's arguments. onCreated adds any child that is
 * not already present, tagged with its position. A tab listener then shows the selected child and
 * hides the other. Children are kept alive and switched by hide and show rather than replaced.
 */
package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentDataBinding
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class DataFragment : BaseFragment<FragmentDataBinding>() {

    override fun getFragmentLayout() = R.layout.fragment_data

    /**
     * Keys are tab positions, also the children's tags, so children restored with this fragment are
     * reused; new children read their request from this fragment's arguments, so missing
     * arguments throw when the map is first used.
     */
    private val tabFragments by lazy {
        mapOf(
            0 to (childFragmentManager.findFragmentByTag("0") ?: MetricListFragment().withExtras(
                    arguments!!.let {
                        // The serializer reads a GetMetricListRequest from the arguments, and that
                        // request is passed to the child through withExtras; a null result throws
                        // NoSuchElementException.
                        NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                        ).read(it, GetMetricListRequest::class)
                    } ?: throw NoSuchElementException()
            )),
            1 to (childFragmentManager.findFragmentByTag("1") ?: AlbumListFragment().withExtras(
                    arguments!!.let {
                        // Same as position 0, but reads a GetAlbumListRequest for the album list.
                        NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                        ).read(it, GetAlbumListRequest::class)
                    } ?: throw NoSuchElementException()
            ))
        )
    }

    override fun onCreated() {
        childFragmentManager.beginTransaction().run {
            // No child is hidden here; the tab listener below hides all but the selected tab's.
            tabFragments.forEach { (position, fragment) ->
                if (!fragment.isAdded) add(R.id.containerFragment, fragment, "$position")
            }
            commit()
        }

        binding.tabs.addTabChangedListener { tab ->
            val fragment = tabFragments[tab.position] ?: return@addTabChangedListener
            childFragmentManager.beginTransaction().run {
                // Every other child is hidden in the same transaction as the show, so exactly one
                // list is visible after each tab change.
                tabFragments.values
                        .filter { it != fragment }
                        .forEach { hide(it) }
                show(fragment)
                commit()
            }
        }
    }

    /**
     * Has nothing to release, because the children belong to childFragmentManager.
     */
    override fun onDestroying() {}
}
