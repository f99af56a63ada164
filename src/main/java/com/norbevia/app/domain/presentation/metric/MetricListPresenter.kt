/*
 * Loads the metric list for the view's request whenever reloadTrigger fires and displays it, and
 * passes item clicks and add clicks straight on to the view's navigation methods.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest

class MetricListPresenter(
    private val getMetricListOperation: Operation<GetMetricListRequest, MetricList>
) : Presenter<MetricListView>() {
    override fun onSubscribed(view: MetricListView) {
        // load metric list
        view.run {
            // flatMap lets reloads overlap, and each result is displayed in the order its load
            // finishes.
            reloadTrigger
                .flatMap { getMetricListOperation(request).runWith(view, true, true, true) }
                .subscribe(::displayList).disposedBy(view)
        }

        // open metric
        view.run { itemClickTrigger.subscribe(::openMetric).disposedBy(view) }

        // open add metric
        view.run { addClickTrigger.subscribe(::openAddMetric).disposedBy(view) }
    }
}
