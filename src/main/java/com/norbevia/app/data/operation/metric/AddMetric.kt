/*
 * Posts a new measurement for one metric, with the day formatted by ApiDates and the value in the
 * body. The URL comes from getUrl and depends on whether the request comes from a client or a
 * coach. The response text is dropped by mapping it to Unit.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.dto.request.AddMetricRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable

internal class AddMetric(
    private val client: HttpClient
) : Operation<AddMetricRequest, Unit> {

    override operator fun invoke(input: AddMetricRequest): Observable<Unit> {
        return client
            .postObject(
                url = getUrl(input),
                body = AddMetricRequestDTO(
                    day = ApiDates.formatDay(input.day),
                    value = input.value
                )
            )
            .asString()
            .map { }
    }

    /**
     * Client origins target the logged-in user's own metric, while Coach origins put the client's
     * id in the path; for example a Coach with clientId 7 and metric id 3 gives
     * /api/coach/current-logged/clients/7/metrics/3/measurements. The when has no else branch, so
     * any new origin subtype must be handled here.
     */
    private fun getUrl(request: AddMetricRequest): String {
        return when (val origin = request.origin) {
            is GetMetricListRequest.Client -> {
                "/api/metrics/${request.metric.id}/current-logged"
            }
            is GetMetricListRequest.Coach -> {
                "/api/coach/current-logged/clients/${origin.clientId}/" +
                        "metrics/${request.metric.id}/measurements"
            }
        }
    }
}
