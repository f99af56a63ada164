/*
 * Fetches the performance history of one exercise, picked by its title, for the logged-in user or
 * for the user given by userID. The server answers with a JSON array, which is decoded as
 * Array<PerformanceHistoryDTO>, turned into a list and mapped item by item to domain
 * PerformanceHistory entries.
 */
package com.norbevia.app.data.operation.workout

import com.norbevia.app.data.api.dto.model.PerformanceHistoryDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.PerformanceMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetPerformanceRequest

import io.reactivex.Observable

import java.net.URLEncoder

class GetPerformanceList(private val client: HttpClient) : Operation<GetPerformanceRequest, List<TaskList.Item.Workout.PerformanceHistory>> {
    override operator fun invoke(input: GetPerformanceRequest): Observable<List<TaskList.Item.Workout.PerformanceHistory>> {
        return client
            .get(url = getUrl(input))
            .asObject(Array<PerformanceHistoryDTO>::class)
            .map { list -> list.toList().map(PerformanceMapper()) }
    }

    /**
     * The title is URL-encoded as UTF-8 because it is free text, so "Bench Press" becomes
     * Bench+Press. userID is appended as is, and only when it is not blank.
     */
    private fun getUrl(input: GetPerformanceRequest): String {
        var url = "/api/users/current-logged/get_performance_history?exercise_title=${URLEncoder.encode(input.title, "utf-8")}"
        if (input.userID.isNotBlank()) url += "&user_id=${input.userID}"
        return url
    }
}
