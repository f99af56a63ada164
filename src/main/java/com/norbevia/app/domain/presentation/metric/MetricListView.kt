/*
 * Metric list contract: the list request, a reload trigger and metric or add clicks come in; list
 * display, opening a metric and opening the add form go out.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable

interface MetricListView : View {
    val request: GetMetricListRequest
    val reloadTrigger: Observable<Unit>
    val itemClickTrigger: Observable<Metric>
    /**
     * Add clicks carry a Metric, the same type that openAddMetric receives.
     */
    val addClickTrigger: Observable<Metric>

    fun displayList(list: MetricList)
    fun openMetric(metric: Metric)
    fun openAddMetric(request: Metric)
}
