// Stands in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart): a line through the entries
// with labelled axes.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight

class LineChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Chart<LineData>(context, attrs, defStyle) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    /**
     * The right axis is never drawn here; MPAndroidChart shows it by default.
     */
    val axisRight = YAxis()

    private var plot = RectF()

    private fun range(axis: AxisBase, values: List<Float>): Pair<Float, Float> {
        val min = if (axis.axisMinimum.isNaN()) values.minOrNull() ?: 0f else axis.axisMinimum
        val max = if (axis.axisMaximum.isNaN()) values.maxOrNull() ?: 0f else axis.axisMaximum
        return if (max > min) min to max else (min - 1f) to (max + 1f)
    }

    private fun labels(axis: AxisBase, min: Float, max: Float) =
        (0 until axis.labels).map { i ->
            val value = min + (max - min) * i / (axis.labels - 1).coerceAtLeast(1)
            value to axis.valueFormatter.getAxisLabel(value, axis)
        }

    override fun drawData(canvas: Canvas, data: LineData, content: RectF) {
        // The entries are sorted here; MPAndroidChart expects them to arrive already in ascending
        // x order.
        val entries = data.dataSet.values.sortedBy { it.x }
        val (xMin, xMax) = range(xAxis, entries.map { it.x })
        // Automatic y bounds get no 10% margin here, unlike the spaceTop and spaceBottom defaults
        // of MPAndroidChart's YAxis.
        val (yMin, yMax) = range(axisLeft, entries.map { it.y })
        val yLabels = if (axisLeft.isEnabled) labels(axisLeft, yMin, yMax) else emptyList()
        val xLabels = if (xAxis.isEnabled) labels(xAxis, xMin, xMax) else emptyList()

        paint.textSize = dp(axisLeft.textSize)
        val left = yLabels.maxOfOrNull { paint.measureText(it.second) + dp(4f) } ?: 0f
        paint.textSize = dp(xAxis.textSize)
        val xLabelWidth = xLabels.maxOfOrNull { paint.measureText(it.second) } ?: 0f
        val bottom = if (xLabels.isEmpty()) 0f else
            Math.abs(Math.sin(Math.toRadians(xAxis.labelRotationAngle.toDouble()))).toFloat() * xLabelWidth + paint.textSize + dp(4f)
        // The x labels always sit below the plot, whatever xAxis.position says, and no grid lines
        // are drawn, unlike MPAndroidChart's defaults.
        plot = RectF(content.left + left, content.top, content.right, content.bottom - bottom)
        fun px(x: Float) = plot.left + (x - xMin) / (xMax - xMin) * plot.width()
        fun py(y: Float) = plot.bottom - (y - yMin) / (yMax - yMin) * plot.height()

        paint.style = Paint.Style.FILL
        paint.color = axisLeft.textColor
        paint.textSize = dp(axisLeft.textSize)
        paint.textAlign = Paint.Align.RIGHT
        yLabels.forEach { (value, text) -> canvas.drawText(text, plot.left - dp(4f), py(value) + paint.textSize / 3, paint) }
        paint.color = xAxis.textColor
        paint.textSize = dp(xAxis.textSize)
        paint.textAlign = if (xAxis.labelRotationAngle == 0f) Paint.Align.CENTER else Paint.Align.RIGHT
        xLabels.forEach { (value, text) ->
            canvas.save()
            canvas.rotate(xAxis.labelRotationAngle, px(value), plot.bottom + paint.textSize)
            canvas.drawText(text, px(value), plot.bottom + paint.textSize, paint)
            canvas.restore()
        }

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp(1f)
        paint.color = axisLeft.textColor
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint)
        canvas.save()
        canvas.clipRect(plot)
        paint.color = data.dataSet.color
        paint.strokeWidth = dp(2f)
        canvas.drawPath(Path().apply {
            entries.forEachIndexed { i, e -> if (i == 0) moveTo(px(e.x), py(e.y)) else lineTo(px(e.x), py(e.y)) }
        }, paint)
        paint.style = Paint.Style.FILL
        entries.forEach { e ->
            if (data.dataSet.circles) canvas.drawCircle(px(e.x), py(e.y), dp(3f), paint)
            if (data.dataSet.valuesDrawn && data.textSize > 0f) {
                paint.textSize = dp(data.textSize)
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(data.formatter.getFormattedValue(e.y), px(e.x), py(e.y) - dp(5f), paint)
            }
        }
        canvas.restore()
    }

    override fun highlightAt(x: Float, y: Float): Pair<Entry, Highlight>? {
        val values = data?.dataSet?.values ?: return null
        if (!plot.contains(x, y) || values.isEmpty()) return null
        val (xMin, xMax) = range(xAxis, values.map { it.x })
        val target = xMin + (x - plot.left) / plot.width() * (xMax - xMin)
        val index = values.indices.minByOrNull { Math.abs(values[it].x - target) } ?: return null
        return values[index] to Highlight(values[index].x, values[index].y, 0)
    }
}
