/*
 * Loads one month of history for a single progress item and returns that item with the new history
 * in place. getUrl builds the path from the item id and the month formatted by ApiDates. The
 * origin request decides between the client's own path and a coach's path for one client. invoke
 * maps each HistoryDTO and copies the result into the item.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.model.ProgressListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ProgressListHistoryMapper
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressHistoryRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest

import io.reactivex.Observable

class GetProgressHistory(private val client: HttpClient) : Operation<GetProgressHistoryRequest, ProgressList.Item> {
    override fun invoke(input: GetProgressHistoryRequest): Observable<ProgressList.Item> {
        return client.get(getUrl(input))
                .asObject(Array<ProgressListItemDTO.HistoryDTO>::class)
                .map { it.toList().map(ProgressListHistoryMapper()) }
                .map { input.item.copy(history = it) }
    }

    private fun getUrl(request: GetProgressHistoryRequest): String {
        val id = request.item.id
        val month = ApiDates.formatMonth(request.month)
        return when (val origin = request.origin) {
            is GetProgressRequest.Client -> "/api/progress/$id/$month"
            is GetProgressRequest.Coach -> "/api/coach/current-logged/clients/${origin.clientId}/progress/$id/$month"
        }
    }
}
