/*
 * Loads a resource list from one of five sources chosen by the request type: all lessons, favorite
 * lessons, workout history, other attachments or member folders. Each branch calls its own
 * endpoint, decodes its own DTO shape and converts the items with the matching mapper. The chosen
 * Observable is then wrapped into a ResourceList.
 */
package com.norbevia.app.data.operation.resource

import com.norbevia.app.data.api.dto.model.AttachmentListItemDTO
import com.norbevia.app.data.api.dto.model.FolderListItemDTO
import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.api.dto.model.WorkoutHistoryListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AttachmentListItemMapper
import com.norbevia.app.data.api.mapper.FolderListItemMapper
import com.norbevia.app.data.api.mapper.LessonListItemMapper
import com.norbevia.app.data.api.mapper.WorkoutHistoryItemMapper
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.ResourceList.Item
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.FOLDERS_RESOURCE
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.LESSONS
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.LESSONS_FAVORITE
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.OTHER
import com.norbevia.app.domain.structure.request.GetResourceListRequest.Type.WORKOUT
import io.reactivex.Observable
import java.util.Date

internal class GetResourceList(
    private val client: HttpClient
) : Operation<GetResourceListRequest, ResourceList> {

    override operator fun invoke(input: GetResourceListRequest): Observable<ResourceList> {
        // The out-projected type lets branches that emit lists of different Item subtypes share
        // one variable, and the when covers all five types without an else.
        val observable: Observable<out List<Item>> = when (input.type) {
            LESSONS -> {
                client
                    .get(url = "/api/old/lessons")
                    .asObject(Array<LessonListItemDTO>::class)
                    .map { it.toList().map(mapper = LessonListItemMapper()) }
            }
            // Uses the same endpoint as LESSONS and filters on the device; comparing with true
            // also drops lessons whose favorite flag is null.
            LESSONS_FAVORITE -> {
                client
                    .get(url = "/api/old/lessons")
                    .asObject(Array<LessonListItemDTO>::class)
                    .map { list -> list.toList().filter { it.favorite == true }.map(mapper = LessonListItemMapper()) }
            }
            WORKOUT -> {
                // A POST with an empty body, where the query carries the user id and a date range
                // from a fixed 2000-01-01 to the current date at the moment invoke runs, so all
                // workouts since that start date are requested.
                client
                    .postObject(
                        url = "/api/users/current-logged/get_workouts" +
                            "?user_id=${input.user_id}&startDate=2000-01-01&endDate=${ApiDates.formatDayMonthYear(Date())}",
                        body = ""
                    )
                    .asObject(WorkoutHistoryListDTO::class)
                    .map { it.workouts.toList().map(mapper = WorkoutHistoryItemMapper()) }
            }
            OTHER -> {
                client
                    .get(url = "/api/old/resources/other")
                    .asObject(Array<AttachmentListItemDTO>::class)
                    .map { it.toList().map(mapper = AttachmentListItemMapper()) }
            }
            // The member's id goes in a query parameter named userId, unlike user_id in the
            // workout branch.
            FOLDERS_RESOURCE -> {
                client
                    .get(url = "/api/old/resources/get_member_resources?userId=${input.user_id}")
                    .asObject(Array<FolderListItemDTO>::class)
                    .map { it.toList().map(mapper = FolderListItemMapper()) }
            }
        }

        // toMutableList hands ResourceList a new mutable copy of whichever branch's mapped items
        // were emitted.
        return observable.map { ResourceList(it.toMutableList()) }
    }
}
