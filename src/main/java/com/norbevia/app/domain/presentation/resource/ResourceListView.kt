/*
 * Contract for a resource list screen: it supplies the starting request and streams for reloads,
 * type choices and item clicks, and receives lists, navigation calls and the workouts prompt.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import io.reactivex.Observable

interface ResourceListView : View {

    /**
     * Read once the profile loads; its type and list seed the presenter's request.
     */
    val request: GetResourceListRequest

    val reloadTrigger: Observable<Unit>

    fun displayList(list: ResourceList)

    fun openResource(item: ResourceList.Item)

    fun openResource(item: GetResourceListRequest)

    fun presentWorkouts()

    val presentResourceTrigger: Observable<GetResourceListRequest.Type>

    val itemClickTrigger: Observable<ResourceList.Item>
}
