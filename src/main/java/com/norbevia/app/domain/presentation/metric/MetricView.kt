/*
 * Declares the contract between a metric screen and its presenter: the view exposes user actions
 * as Observables plus the request it was opened with, and receives a list of display rows to
 * render. Rows come in a closed set of entry, header, chart and empty kinds, and entry and header
 * rows each carry a Change direction.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable
import java.util.Date

interface MetricView : View {

    sealed class Item {

        data class Entry(
            val origin: Metric.Entry,
            val change: Change
        ) : Item()

        data class Header(
            val overallChange: Change
        ) : Item()

        data class Chart(
            val tabs: Map<Int, Tab?>,
            val values: List<Metric.Entry>
        ) : Item() {

            data class Tab(
                val minDate: Date,
                val maxDate: Date
            )
        }

        object Empty : Item()
    }

    sealed class Change {

        data class Increasing(
            val value: Double
        ) : Change()

        data class Decreasing(
            val value: Double
        ) : Change()

        /**
         * Carries no magnitude, unlike the two directional cases.
         */
        object Neutral : Change()
    }

    val reloadTrigger: Observable<Unit>
    val originRequest: GetMetricListRequest
    val request: Metric
    val addClickTrigger: Observable<Unit>
    val deleteClickTrigger: Observable<Metric.Entry>

    fun displayItems(items: List<Item>)
    fun openAddMetric(request: Metric)
}
