package com.norbevia.app.presentation.util.module

import android.content.Context
import android.graphics.drawable.Drawable

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView

import kotlin.math.floor

class MetricFormatter(private val context: Context) {

    /**
     * Null shows the "none" text. Whole values print without decimals, others use two decimals
     * with trailing zeros cut, so 2.5 gives "2.50" and then "2.5"; one that rounds to a whole
     * number also loses its separator, so 1.999 gives "2".
     */
    fun format(value: Double?, unit: String): String = if (value == null) context.getString(R.string.metrics_value_none, unit) else when {
        (value == floor(value)) -> context.getString(R.string.metrics_value_integer, value.toInt(), unit)
        else -> context.getString(R.string.metrics_value_decimal, "%.2f".format(value).trimEnd('0').trimEnd { !it.isDigit() }, unit)
    }

    /**
     * Increase and decrease print the same way; only getIcon tells them apart.
     */
    fun format(change: MetricView.Change, unit: String): String = when(change) {
        is MetricView.Change.Neutral -> format(null, unit)
        is MetricView.Change.Decreasing -> format(change.value, unit)
        is MetricView.Change.Increasing -> format(change.value, unit)
    }

    /**
     * Neutral has no icon.
     */
    fun getIcon(change: MetricView.Change): Drawable? = when(change) {
        is MetricView.Change.Neutral -> null
        is MetricView.Change.Decreasing -> context.getDrawable(R.drawable.icon_decrease)
        is MetricView.Change.Increasing -> context.getDrawable(R.drawable.icon_increase)
    }
}
