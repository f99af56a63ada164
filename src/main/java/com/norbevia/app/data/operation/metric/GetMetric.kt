/*
 * Loads the entries of one metric as an array of entry DTOs, maps each with MetricEntryMapper, and
 * returns a copy of the request's metric with those entries in place. getUrl builds the same paths
 * as AddMetric, so reading and adding measurements use one endpoint, here with GET and there with
 * POST.
 */
package com.norbevia.app.data.operation.metric

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.MetricEntryMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetMetricRequest
import io.reactivex.Observable

internal class GetMetric(
    private val client: HttpClient
) : Operation<GetMetricRequest, Metric> {

    override operator fun invoke(input: GetMetricRequest): Observable<Metric> {
        return client
            .get(
                url = getUrl(input)
            )
            .asObject(Array<MetricDTO.EntryDTO>::class)
            .map { input.metric.copy(entries = it.toList().map(mapper = MetricEntryMapper())) }
    }

    private fun getUrl(request: GetMetricRequest): String {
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
