/*
 * Shows the resource folders in a list and four category tiles, and connects them to a presenter
 * through Rx subjects. Folder clicks go into itemClickTrigger, and tile clicks go into
 * presentResourceTrigger as a request type. The presenter answers with displayList, openResource
 * or presentWorkouts. The presenter is subscribed in onViewCreated and unsubscribed in
 * onDestroying. Opening a resource starts ResourceListActivity with a GetResourceListRequest
 * written into the intent.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import com.norbevia.app.domain.presentation.resource.ResourceListView
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.ResourceList.Item
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.FOLDERS_RESOURCE
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.LESSONS
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.LESSONS_FAVORITE
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.OTHER
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.WORKOUT
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.ResourceListActivity
import com.norbevia.app.presentation.front.adapter.FolderListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.databinding.FragmentResourcesBinding

import io.reactivex.subjects.BehaviorSubject.create
import io.reactivex.subjects.BehaviorSubject.createDefault

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ResourceListFragment : BaseFragment<FragmentResourcesBinding>(), ResourceListView {
    override fun getFragmentLayout() = R.layout.fragment_resources

    private val presenter: ResourceListPresenter by inject()

    /**
     * Lazy, so the arguments are read only on first access. When no request was passed, it falls
     * back to FOLDERS_RESOURCE.
     */
    override val request: GetResourceListRequest by lazy { resourceListRequest() }

    /**
     * Has no initial value, so a subscriber receives items only from actual folder clicks.
     */
    override val itemClickTrigger = create<Item>()
    /**
     * A BehaviorSubject seeded with Unit replays that value to whoever subscribes, which starts a
     * load as soon as the presenter subscribes.
     */
    override val reloadTrigger = createDefault(Unit)
    override val presentResourceTrigger = create<GetResourceListRequest.Type>()

    private val adapter by lazy {
        // Each folder row click pushes the clicked Item into itemClickTrigger.
        FolderListAdapter(itemClickTrigger::onNext)
    }

    override fun onCreated() {
        // Each of the four tiles emits its own request type. For example, tapping resourcesWorkout
        // emits WORKOUT.
        mapOf(
            LESSONS to binding.resourcesLessons,
            LESSONS_FAVORITE to binding.resourcesLessonsFavorite,
            OTHER to binding.resourcesOther,
            WORKOUT to binding.resourcesWorkout
        ).forEach { (type, layout) ->
            layout.setOnClickListener {
                presentResourceTrigger.onNext(type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerFolders.layoutManager =
            LinearLayoutManager(requireContext())

        binding.recyclerFolders.adapter = adapter

        // The recycler already has its layout manager and adapter at this point, so a list that
        // arrives straight away on subscribe can be shown.
        presenter.subscribe(this)
    }

    override fun displayList(list: ResourceList) {
        binding.recyclerFolders.isVisible = list.items!!.isEmpty()
        // The recycler is shown only when the list has items, so an empty list hides it. items
        // must not be null, because !! throws otherwise.
        binding.recyclerFolders.isVisible = list.items!!.isNotEmpty()
        adapter.setItems(list.items!!)
    }

    override fun openResource(item: Item) {
        // The clicked folder is wrapped in a FOLDERS_RESOURCE request for the new screen.
        mContext.startActivity(serialize(Intent(mContext, ResourceListActivity::class.java), GetResourceListRequest(FOLDERS_RESOURCE, item)))
    }

    override fun openResource(request: GetResourceListRequest) {
        mContext.startActivity(serialize(Intent(mContext, ResourceListActivity::class.java), request))
    }

    override fun onDestroying() {
        // Pairs with the subscribe call in onViewCreated.
        presenter.unsubscribe(this)
    }

    override fun presentWorkouts() {
        // Only makes the separator and workout tile visible. Nothing in this class hides them
        // again.
        binding.workoutSeparator.isVisible = true
        binding.resourcesWorkout.isVisible = true
    }

    /** The request the fragment was given, or the resource folders when it was given none. */
    private fun resourceListRequest(): GetResourceListRequest =
        arguments?.withinApplication()?.read<GetResourceListRequest>() ?: GetResourceListRequest(FOLDERS_RESOURCE)

    // Writes the parameters into the intent with the serializer from the application's Koin context
    private fun serialize(intent: Intent, vararg params: Any): Intent {
        val serializer: ParametersSerializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        // The parameters are passed on as a list in call order. Both callers pass a single
        // request.
        return serializer.write(intent, params.toList())
    }
}
