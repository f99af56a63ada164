/*
 * Binds one entry of a metric. It shows the UTC date, the value and the change with the metric's
 * unit, and an icon for the change. It also wires a swipe-to-reveal delete that is keyed by the
 * entry id.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.content.Context
import android.view.View
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.dateFormatterUTC
import com.norbevia.app.presentation.util.module.MetricFormatter
import kotlinx.android.synthetic.main.item_metric_entry.view.*
import java.text.DateFormat

class MetricEntryBinder(
    context: Context,
    private val metric: Metric,
    private val formatter: MetricFormatter,
    private val canDelete: Boolean,
    private val onDeleteClick: (Metric.Entry) -> Unit
) : BaseAdapterBinder<MetricView.Item.Entry>(
    MetricView.Item.Entry::class,
    R.layout.item_metric_entry
) {

    /**
     * One helper serves every row of this binder, so each entry id keeps its own swipe state while
     * views are recycled.
     */
    private val swipeHelper: ViewBinderHelper by lazy { ViewBinderHelper() }

    private val dateFormat: DateFormat by context.dateFormatterUTC(R.string.metrics_dateformat)

    override fun onBind(view: View, position: Int, item: MetricView.Item.Entry) {
        // Locking happens before bind, so when deletion is not allowed a row with this id can
        // never be swiped open.
        if (!canDelete) swipeHelper.lockSwipe(item.origin.id)
        swipeHelper.bind(view.container, item.origin.id)

        view.date.text = dateFormat.format(item.origin.created)
        view.value.text = formatter.format(item.origin.value, metric.unit)
        view.change.text = formatter.format(item.change, metric.unit)
        view.changeIcon.setImageDrawable(formatter.getIcon(item.change))

        // The click listener is set only when deletion is allowed, and it passes the original
        // entry to the callback.
        if (canDelete) view.buttonDelete.setOnClickListener {
            onDeleteClick(item.origin)
        }
    }
}
