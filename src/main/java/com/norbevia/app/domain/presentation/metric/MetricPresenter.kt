/*
 * Loads one metric, keeps it in a subject and rebuilds the displayed list from it on every change:
 * a chart with four time-range tabs, a header and one row per entry. A delete removes the entry
 * from the local copy first so the list updates at once, then calls the delete operation and puts
 * the entry back if it fails. The subject is the state that reloads, deletes and undos all share.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.DeleteMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricRequest
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class MetricPresenter(
    private val getMetricOperation: Operation<GetMetricRequest, Metric>,
    private val deleteMetricOperation: Operation<DeleteMetricRequest, Unit>
) : Presenter<MetricView>() {
    override fun onSubscribed(view: MetricView) {
        // Built once per subscription, so every reload asks for the same metric.
        val request = GetMetricRequest(view.request, view.originRequest)
        // The current metric model; the display, the delete path and the undo all read or replace
        // it.
        val metric = BehaviorSubject.create<Metric>()

        // convert metric model into displayable items
        metric.map(::metricToItems).subscribe(view::displayItems).disposedBy(view)

        // get metric model
        view.run {
            reloadTrigger
                .flatMap { getMetricOperation(request).runWith(view, true, true, true) }
                .subscribe(metric::onNext).disposedBy(view)
        }

        // open add metric
        view.run { addClickTrigger.map { view.request }.subscribe(view::openAddMetric).disposedBy(view) }

        // delete metric (with undo)
        view.run {
            // withLatestFrom emits only after metric has a value, so delete clicks made before the
            // first load are dropped.
            deleteClickTrigger
                .withLatestFrom(metric) { entry, metricValue -> DeleteMetricRequest(metricValue, entry, view.originRequest) }
                .flatMap { request ->
                    val (metricValue, entry) = request

                    // remove entry from local copy of metric
                    val index = metricValue.entries.indexOf(entry)
                    // index is kept so the undo can put the entry back where it was.
                    val entries = metricValue.entries.toMutableList().apply { removeAt(index) }
                    // The entry disappears from the screen before the delete operation has
                    // answered.
                    metric.onNext(metricValue.copy(entries = entries))

                    // call underlying delete operation (undo on error)
                    deleteMetricOperation.invoke(request).threadWith(view).doOnError {
                        // Re-reads the current value rather than metricValue, because a reload or
                        // another delete may have replaced the metric since.
                        metric.value?.also { newMetricValue ->
                            val newEntries = newMetricValue.entries.toMutableList().also {
                                // If the list has shrunk, the entry is appended instead; with
                                // index 3 and two entries left it goes to the end.
                                if (index > it.size) it.add(entry) else it.add(index, entry)
                            }
                            metric.onNext(newMetricValue.copy(entries = newEntries))
                        }
                    }.handleWith(view)
                }.subscribe().disposedBy(view)
        }
    }

    /** Convert metric model into displayable items */
    private fun metricToItems(metric: Metric): List<MetricView.Item> = buildList {
        // Reversed order is what the chart and the header get; for stored values 5 then 8, the
        // header compares 8 with 5 and shows Decreasing(3).
        val entries: List<Metric.Entry> = metric.entries.reversed()

        // entries in creation order, each compared with the value before it, newest first
        fun entriesToItems(): List<MetricView.Item> {
            val items: MutableList<MetricView.Item.Entry> = mutableListOf()
            var lastValue: Double? = null
            // In creation order each entry is compared with the one before it, and the first gets
            // Neutral; for values 5, 8, 6 this gives Neutral, Increasing(3), Decreasing(2).
            for (entry in entries.sortedBy { it.created }) {
                val change = lastValue?.let { valuesToChange(it, entry.value) } ?: MetricView.Change.Neutral
                items.add(MetricView.Item.Entry(entry, change).also { lastValue = it.origin.value })
            }
            // Reversed so the newest entry comes first.
            return items.reversed()
        }

        // add chart to list
        add(
            MetricView.Item.Chart(
                mapOf(
                    0 to entries.createChartTab { it.apply { add(Calendar.WEEK_OF_YEAR, -1) } },
                    1 to entries.createChartTab { it.apply { add(Calendar.MONTH, -1) } },
                    2 to entries.createChartTab { it.apply { add(Calendar.YEAR, -1) } },
                    3 to entries.createChartTab {
                        // The all-time tab starts at the earliest entry; the fallback keeps the
                        // calendar at the newest date.
                        it.apply { time = entries.map { entry -> entry.created }.minOrNull() ?: time }
                    }
                ),
                entries
            )
        )

        // add items to list
        if (entries.isEmpty()) {
            // With no entries the list is the chart, a neutral header and the empty placeholder.
            add(MetricView.Item.Header(MetricView.Change.Neutral))
            add(MetricView.Item.Empty)
        } else {
            add(entries.entriesToHeader())
            addAll(entriesToItems())
        }
    }

    private fun List<Metric.Entry>.createChartTab(modifier: (Calendar) -> Calendar): MetricView.Item.Chart.Tab? {
        // With zero or one entry every tab is null, since a range needs two points.
        if (size < 2) return null

        // size is at least 2 here, so maxOrNull is not null. Each tab ends at the newest created
        // date, and the modifier moves a fresh calendar back by a week, a month or a year to get
        // its start.
        val max = map { it.created }.maxOrNull()!!
        val calendar = Calendar.getInstance().apply { time = max }
        val start = modifier(calendar).time
        return MetricView.Item.Chart.Tab(start, max)
    }

    private fun List<Metric.Entry>.entriesToHeader(): MetricView.Item.Header {
        return MetricView.Item.Header(valuesToChange(firstValue = first().value, lastValue = last().value))
    }

    private fun valuesToChange(firstValue: Double, lastValue: Double): MetricView.Change {
        return when {
            // The change amount is always the positive difference, for example 5 then 8 gives
            // Increasing(3).
            lastValue > firstValue -> MetricView.Change.Increasing(lastValue - firstValue)
            lastValue < firstValue -> MetricView.Change.Decreasing(firstValue - lastValue)
            else -> MetricView.Change.Neutral
        }
    }
}
