/*
 * Fetches every metric for either the logged-in user or, for a coach, one of the coach's clients.
 * It decodes the response as an array of MetricDTO, maps each item with MetricMapper and wraps the
 * result in a MetricList.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.MetricMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable

internal class GetMetricList(
    private val client: HttpClient
) : Operation<GetMetricListRequest, MetricList> {

    override operator fun invoke(input: GetMetricListRequest): Observable<MetricList> {
        return client
            .get(
                url = getUrl(input)
            )
            .asObject(Array<MetricDTO>::class)
            .map { array -> MetricList(array.toList().map(mapper = MetricMapper())) }
    }

    /**
     * Here the request itself is the origin type, so a Coach's clientId is read straight from it;
     * clientId 7 gives /api/coach/current-logged/clients/7/metrics.
     */
    private fun getUrl(request: GetMetricListRequest): String {
        return when (request) {
            is GetMetricListRequest.Client -> {
                "/api/metrics/current-logged"
            }
            is GetMetricListRequest.Coach -> {
                "/api/coach/current-logged/clients/${request.clientId}/metrics"
            }
        }
    }
}
