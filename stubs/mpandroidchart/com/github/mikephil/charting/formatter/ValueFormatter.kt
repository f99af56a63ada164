// Stands in for MPAndroidChart (com.github.mikephil.charting.formatter): turns values into label text.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
    open fun getAxisLabel(value: Float, axis: AxisBase): String = getFormattedValue(value)
}

class PercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float) = String.format("%.1f %%", value)
}
