/*
 * Deletes one logged metric entry by sending a DELETE to a URL chosen by the request's origin,
 * then maps the response text to Unit.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeleteMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable

internal class DeleteMetric(
    private val client: HttpClient
) : Operation<DeleteMetricRequest, Unit> {

    override operator fun invoke(input: DeleteMetricRequest): Observable<Unit> {
        return client
            .delete(
                url = getUrl(input)
            )
            .asString()
            .map { }
    }

    /**
     * Both paths identify the measurement only by the entry id; neither the metric id nor a client
     * id appears, so entry id 12 from a Coach gives
     * /api/coach/current-logged/clients/measurements/12.
     */
    private fun getUrl(request: DeleteMetricRequest): String {
        return when (request.origin) {
            is GetMetricListRequest.Client -> {
                "/api/metrics/measurements/${request.entry.id}/current-logged"
            }
            is GetMetricListRequest.Coach -> {
                "/api/coach/current-logged/clients/measurements/${request.entry.id}"
            }
        }
    }
}
