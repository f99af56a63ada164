// Stands in for MPAndroidChart (com.github.mikephil.charting.data): entries, data sets and chart data.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class Entry(val x: Float, val y: Float)

class PieEntry(value: Float) : Entry(0f, value)

open class DataSet<T : Entry>(val values: List<T>, val label: String) {
    internal var colorList = listOf(Color.rgb(140, 234, 255))
    var color: Int
        get() = colorList.first()
        set(value) { colorList = listOf(value) }

    fun setColors(colors: List<Int>) {
        colorList = colors.ifEmpty { colorList }
    }

    internal fun colorAt(index: Int) = colorList[index % colorList.size]
}

class LineDataSet(values: List<Entry>, label: String) : DataSet<Entry>(values, label) {
    internal var circles = true
    internal var valuesDrawn = true

    fun setDrawCircles(enabled: Boolean) { circles = enabled }
    fun setDrawValues(enabled: Boolean) { valuesDrawn = enabled }
}

class PieDataSet(values: List<PieEntry>, label: String) : DataSet<PieEntry>(values, label) {
    internal var icons = true
    var sliceSpace = 0f
    var selectionShift = 18f

    /**
     * This has no effect here, because entries carry no icons.
     */
    fun setDrawIcons(enabled: Boolean) { icons = enabled }
}

/**
 * This holds exactly one data set, where MPAndroidChart's ChartData takes a list of them.
 */
open class ChartData<T : DataSet<*>>(val dataSet: T) {
    internal var formatter = ValueFormatter()
    internal var textSize = 17f
    internal var textColor = Color.BLACK

    fun setValueFormatter(formatter: ValueFormatter) { this.formatter = formatter }
    fun setValueTextSize(size: Float) { textSize = size }
    fun setValueTextColor(color: Int) { textColor = color }
}

class LineData(dataSet: LineDataSet) : ChartData<LineDataSet>(dataSet)

class PieData(dataSet: PieDataSet) : ChartData<PieDataSet>(dataSet)
