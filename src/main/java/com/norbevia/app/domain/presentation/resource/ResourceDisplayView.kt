/*
 * Declares what the resource screen supplies: the request naming the resource, a favorite-tap
 * stream, and callbacks for the loaded resource and the updated lesson.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.model.ResourceList

import io.reactivex.Observable

import java.util.Date

interface ResourceDisplayView : View {
    data class Request(
        val userID: String = "",
        val resourceId: String,
        val created: Date,
        var isFavorite: Boolean? = null
    )

    fun displayResource(resource: Resource)
    val request : Request
    val lessonFavoriteTrigger: Observable<Unit>

    fun updateLesson(item: ResourceList.Item)
}
