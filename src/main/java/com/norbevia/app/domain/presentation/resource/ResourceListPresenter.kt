/*
 * Loads resource lists and wires view events to navigation. The local profile's id is combined
 * with the view's starting request into a request held in resourceRequest. reloadResources then
 * either shows the request's own items or fires reloadTriggerSubject, which fetches a list for the
 * latest request and passes it through resourceListSubject to displayList. View reloads follow the
 * same path. Every subscription is disposed with the view.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import io.reactivex.subjects.BehaviorSubject

class ResourceListPresenter(
        private val getCommunityPermissionOperation: Operation<Unit, PermissionList>,
        private val getResourceListOperation: Operation<GetResourceListRequest, ResourceList>,
        private val getLocalProfile: Operation<Unit, UserProfile>) : Presenter<ResourceListView>() {

    override fun onSubscribed(view: ResourceListView) {


        // Carries each fetched list to displayList.
        val resourceListSubject = BehaviorSubject.create<ResourceList>()
        // Stays empty until the profile arrives, so reloads and type selections before then do
        // nothing.
        val resourceRequest = BehaviorSubject.create<GetResourceListRequest>()
        val reloadTriggerSubject = BehaviorSubject.create<Unit>()

        getCommunityPermissionOperation.invoke(Unit)
                .runWith(view, true, false, true)
                .map {
                    // The map only causes side effects; its value is discarded.
                    if(it.isWorkoutsEnabled) {
                        view.presentWorkouts()
                    }

                }
                .subscribe()
                .disposedBy(view)

        getLocalProfile.invoke(Unit)
                .runWith(view, true, false, true)
                .map {
                    // For example, a view request of some type with no list plus profile id 7
                    // yields a request of that type for user 7, which is then fetched.
                    resourceRequest.onNext(GetResourceListRequest(view.request.type, view.request.list, it.id))
                    reloadResources(resourceRequest, reloadTriggerSubject, view)
                }
                .subscribe()
                .disposedBy(view)

        reloadTriggerSubject
                .flatMap {
                    // Only reloadResources emits here, after checking a request is stored, so the
                    // value is present.
                    resourceRequest.value?.let {
                        getResourceListOperation.invoke(it)
                                .runWith(view, true, true, true)
                    }
                }
                .subscribe { resourceListSubject.onNext(it) }
                .disposedBy(view)

        resourceListSubject.subscribe { view.displayList(it) }
                .disposedBy(view)

        view.reloadTrigger
                .subscribe { reloadResources(resourceRequest, reloadTriggerSubject, view) }
                .disposedBy(view)

        view.presentResourceTrigger
                .subscribe { type ->
                    resourceRequest.value?.user_id?.let {
                        view.openResource(GetResourceListRequest(
                                type,
                                user_id = it))
                    }
                }
                .disposedBy(view)

        view.itemClickTrigger
                .subscribe { view.openResource(it) }
                .disposedBy(view)

    }

    // A request that already carries its items is shown directly; otherwise the list is fetched.
    private fun reloadResources(requestSubject: BehaviorSubject<GetResourceListRequest>, reloadTriggerSubject: BehaviorSubject<Unit>, view: ResourceListView) {
        // A request carrying a list is shown directly through displayList, bypassing
        // resourceListSubject, and no fetch is made.
        requestSubject.value?.let { request ->
            request.list?.let {
                view.displayList(
                        ResourceList(
                                items = it.list!!.toMutableList()
                        )
                )
            }?: reloadTriggerSubject.onNext(Unit)
        }
    }

}
