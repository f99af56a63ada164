/*
 * Shows a fixed empty-state row for a metric. The layout needs no item data, so onBind does
 * nothing.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class MetricEmptyBinder : BaseAdapterBinder<MetricView.Item.Empty>(
    MetricView.Item.Empty::class,
    R.layout.item_metric_empty
) {

    override fun onBind(view: View, position: Int, item: MetricView.Item.Empty) = Unit
}
