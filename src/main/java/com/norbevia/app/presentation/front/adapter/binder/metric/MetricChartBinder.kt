/*
 * Sets up a line chart for one metric. It styles the bottom and left axes and gives each one a
 * label formatter. It then registers a tab listener that, on each selection, either shows the
 * chart or the empty view. When a tab has data, the listener sets the x range from that tab's
 * dates and plots the item's values. X values are timestamps in milliseconds stored as Float, and
 * y values use the metric's unit.
 */
package com.norbevia.app.presentation.front.adapter.binder.metric

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.getPointsDimension
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.module.MetricFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlinx.android.synthetic.main.item_metric_chart.view.*
import java.text.DateFormat
import java.util.Date

class MetricChartBinder(private val metric: Metric, private val formatter: MetricFormatter) :
    BaseAdapterBinder<MetricView.Item.Chart>(MetricView.Item.Chart::class, R.layout.item_metric_chart) {

    override fun onBind(view: View, position: Int, item: MetricView.Item.Chart) {
        val context = view.context
        val chart = view.chart

        chart.xAxis.apply {
            this.position = XAxis.XAxisPosition.BOTTOM
            textSize = context.getPointsDimension(R.dimen.text_small)
            textColor = context.getResourceColor(R.color.text_secondary)
            // Axis values are the Float millisecond timestamps used for the entries, so the label
            // turns them back into a Date.
            valueFormatter = object : ValueFormatter() {
                private val dateFormat: DateFormat by
                context.dateFormatter(R.string.metrics_chart_dateformat)

                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return dateFormat.format(Date(value.toLong()))
                }
            }
        }
        chart.axisLeft.apply {
            textSize = context.getPointsDimension(R.dimen.text_small)
            textColor = context.getResourceColor(R.color.text_secondary)
            // Left-axis labels use the same formatter and unit as the entry rows.
            valueFormatter = object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase): String {
                    return formatter.format(value.toDouble(), metric.unit)
                }
            }
        }

        // The chart is display-only: touch is off, the right axis, legend and description are
        // hidden, and all four sides get the same extra offset.
        chart.apply {
            setTouchEnabled(false)
            axisRight.isEnabled = false
            legend.isEnabled = false
            description.isEnabled = false
            setExtraOffsets(
                context.getPointsDimension(R.dimen.margin_4x),
                context.getPointsDimension(R.dimen.margin_4x),
                context.getPointsDimension(R.dimen.margin_4x),
                context.getPointsDimension(R.dimen.margin_4x)
            )
        }
        // A recycled row still holds the listener from its earlier item. That listener would
        // capture the old item, so it is removed before the new one is added.
        view.tabs.clearOnTabSelectedListeners()
        view.tabs.addTabChangedListener {
            // item.tabs is indexed by tab position. A null entry means that tab has nothing to
            // show, so the chart is hidden and the empty view appears.
            val tab = item.tabs[it.position]
            view.chart.visibility = if (tab != null) View.VISIBLE else View.GONE
            view.empty.visibility = if (tab == null) View.VISIBLE else View.GONE
            if (tab == null) return@addTabChangedListener

            chart.xAxis.apply {
                // Forces seven evenly spaced labels between the tab's minimum and maximum dates.
                setLabelCount(7, true)
                labelRotationAngle = -45f
                axisMinimum = tab.minDate.time.toFloat()
                axisMaximum = tab.maxDate.time.toFloat()
            }

            // Every value of the item is plotted, whichever tab is selected. The tab only sets the
            // visible x range through axisMinimum and axisMaximum.
            chart.data = LineData(
                LineDataSet(
                    item.values.map { Entry(it.created.time.toFloat(), it.value.toFloat()) },
                    ""
                ).apply {
                    color = context.getAttributeColor(R.attr.colorPrimary)
                    setDrawCircles(false)
                    setDrawValues(false)
                }
            )
            // Redraws the chart with the new axis range and data.
            chart.invalidate()
        }
    }
}
