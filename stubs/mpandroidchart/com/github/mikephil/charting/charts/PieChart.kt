// Stands in for MPAndroidChart (com.github.mikephil.charting.charts.PieChart): slices, an optional hole
// and a centre text.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight

class PieChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : Chart<PieData>(context, attrs, defStyle) {

    var isDrawHoleEnabled = true
    var holeRadius = 50f

    private var percentValues = false
    private var holeFill = Color.WHITE
    private var centerTextShown = true
    private var centerText: CharSequence = ""
    private var centerTextPx = 12f * resources.displayMetrics.density
    /**
     * The entry label colour and size are stored, but no entry labels are drawn, unlike
     * MPAndroidChart.
     */
    private var entryLabelFill = Color.WHITE
    private var entryLabelSizeDp = 13f
    private var circle = RectF()

    fun setUsePercentValues(enabled: Boolean) { percentValues = enabled; invalidate() }
    fun setHoleColor(color: Int) { holeFill = color }
    fun setDrawCenterText(enabled: Boolean) { centerTextShown = enabled }
    fun setCenterText(text: CharSequence) { centerText = text; invalidate() }
    /**
     * The size is taken as pixels here; MPAndroidChart converts this argument from dp.
     */
    fun setCenterTextSize(size: Float) { centerTextPx = size }
    fun setEntryLabelColor(color: Int) { entryLabelFill = color }
    fun setEntryLabelTextSize(size: Float) { entryLabelSizeDp = size }

    private fun sweeps(data: PieData): List<Float> {
        val total = data.dataSet.values.sumOf { Math.abs(it.y).toDouble() }.toFloat()
        return data.dataSet.values.map { if (total > 0f) Math.abs(it.y) / total * 360f else 0f }
    }

    override fun drawData(canvas: Canvas, data: PieData, content: RectF) {
        val radius = Math.min(content.width(), content.height()) / 2 - dp(data.dataSet.selectionShift)
        circle = RectF(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius)
        val gap = Math.toDegrees((dp(data.dataSet.sliceSpace) / radius).toDouble()).toFloat()
        // Slices always start at 270 degrees, because dragging cannot rotate the pie here, while
        // MPAndroidChart allows rotation by default.
        var angle = 270f
        paint.style = Paint.Style.FILL
        sweeps(data).forEachIndexed { i, sweep ->
            val shift = if (highlighted.any { it.x.toInt() == i }) dp(data.dataSet.selectionShift) else 0f
            val middle = Math.toRadians((angle + sweep / 2).toDouble())
            val dx = (Math.cos(middle) * shift).toFloat()
            val dy = (Math.sin(middle) * shift).toFloat()
            paint.color = data.dataSet.colorAt(i)
            canvas.drawArc(RectF(circle).apply { offset(dx, dy) }, angle + gap / 2, Math.max(sweep - gap, 0f), true, paint)
            if (data.textSize > 0f) {
                val y = data.dataSet.values[i].y
                paint.color = data.textColor
                paint.textSize = dp(data.textSize)
                paint.textAlign = Paint.Align.CENTER
                val at = radius * if (isDrawHoleEnabled) (1 + holeRadius / 100) / 2 else 0.6f
                canvas.drawText(
                    data.formatter.getFormattedValue(if (percentValues) sweep / 3.6f else y),
                    circle.centerX() + dx + (Math.cos(middle) * at).toFloat(), circle.centerY() + dy + (Math.sin(middle) * at).toFloat(), paint
                )
            }
            angle += sweep
        }
        // No translucent ring is drawn around the hole, unlike MPAndroidChart's default
        // transparent circle at 55%.
        val hole = if (isDrawHoleEnabled) radius * holeRadius / 100 else 0f
        if (hole > 0f) {
            paint.color = holeFill
            canvas.drawCircle(circle.centerX(), circle.centerY(), hole, paint)
        }
        if (centerTextShown && centerText.isNotEmpty()) {
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = centerTextPx; color = Color.BLACK }
            val width = Math.max((if (hole > 0f) hole * 1.4f else radius).toInt(), 1)
            val layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
            canvas.save()
            canvas.translate(circle.centerX() - width / 2f, circle.centerY() - layout.height / 2f)
            layout.draw(canvas)
            canvas.restore()
        }
    }

    override fun highlightAt(x: Float, y: Float): Pair<Entry, Highlight>? {
        val current = data ?: return null
        val distance = Math.hypot((x - circle.centerX()).toDouble(), (y - circle.centerY()).toDouble())
        val hole = if (isDrawHoleEnabled) circle.width() / 2 * holeRadius / 100 else 0f
        if (distance > circle.width() / 2 || distance < hole) return null
        val touched = (Math.toDegrees(Math.atan2((y - circle.centerY()).toDouble(), (x - circle.centerX()).toDouble())) + 450) % 360
        var end = 0f
        sweeps(current).forEachIndexed { i, sweep ->
            end += sweep
            if (touched < end) return current.dataSet.values[i] to Highlight(i.toFloat(), current.dataSet.values[i].y, 0)
        }
        return null
    }
}
