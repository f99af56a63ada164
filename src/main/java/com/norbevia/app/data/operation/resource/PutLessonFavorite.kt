/*
 * Flips a lesson's favorite flag with a PUT whose query asks for the opposite of the current
 * state. The response is decoded as a LessonListItemDTO and mapped with LessonItemMapper into a
 * ResourceList.Item for the caller.
 */
package com.norbevia.app.data.operation.resource

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.LessonItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.PutLessonFavoriteRequest
import io.reactivex.Observable

internal class PutLessonFavorite(
    private val client: HttpClient
) : Operation<PutLessonFavoriteRequest, ResourceList.Item> {

    override operator fun invoke(input: PutLessonFavoriteRequest): Observable<ResourceList.Item> {
        return client
            .put(url = getUrl(input))
            .asObject(LessonListItemDTO::class)
            .map(mapper = LessonItemMapper())
    }

    /**
     * A null isFavorite counts as not favorite, so it requests favorite=true; lesson 9 that is
     * currently a favorite gives api/old/lessons/favorite?lesson_id=9&favorite=false.
     */
    private fun getUrl(input: PutLessonFavoriteRequest): String {
        val favorite = input.isFavorite ?: false
        // Requests the opposite of the current state to toggle it
        return "api/old/lessons/favorite" +
                "?lesson_id=${input.resourceId}&favorite=${!favorite}"
    }
}
