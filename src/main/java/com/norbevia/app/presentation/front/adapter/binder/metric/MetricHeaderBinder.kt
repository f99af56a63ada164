/*
 * Fills the header row of a metric list. The overall change is shown as text, formatted with the
 * unit of the Metric given at construction, and beside it is an icon that the same MetricFormatter
 * picks for that change.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.module.MetricFormatter

class MetricHeaderBinder(
    private val metric: Metric,
    private val formatter: MetricFormatter
) : BaseAdapterBinder<MetricView.Item.Header>(
    MetricView.Item.Header::class,
    R.layout.item_metric_header
) {

    override fun onBind(
        view: View,
        position: Int,
        item: MetricView.Item.Header
    ) {

        view.findViewById<TextView>(R.id.overallChange).apply {
            // Every header bound by one instance uses this same metric's unit.
            text = formatter.format(item.overallChange, metric.unit)
        }

        view.findViewById<ImageView>(R.id.overallChangeIcon).apply {
            setImageDrawable(formatter.getIcon(item.overallChange))
        }
    }

}
