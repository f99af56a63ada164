// Stands in for MPAndroidChart (com.github.mikephil.charting.charts.Chart): the view that holds the data,
// the offsets and the selection; subclasses draw it.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

abstract class Chart<D : ChartData<*>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * The description and the legend are never drawn here, unlike MPAndroidChart, which draws
     * both.
     */
    val description = Description()
    val legend = Legend()
    /**
     * This has no effect here, because this stub has no fling.
     */
    var dragDecelerationFrictionCoef = 0.9f

    var data: D? = null
        set(value) {
            field = value
            highlighted = emptyList()
            invalidate()
        }

    protected var highlighted = emptyList<Highlight>()
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val extraOffsets = RectF()
    private var touchEnabled = true
    private var selectionListener: OnChartValueSelectedListener? = null

    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }

    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets.set(dp(left), dp(top), dp(right), dp(bottom))
        invalidate()
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener) { selectionListener = listener }

    fun highlightValues(highlights: Array<Highlight>?) {
        highlighted = highlights?.toList().orEmpty()
        invalidate()
    }

    protected fun dp(value: Float) = value * resources.displayMetrics.density

    protected abstract fun drawData(canvas: Canvas, data: D, content: RectF)

    protected abstract fun highlightAt(x: Float, y: Float): Pair<Entry, Highlight>?

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val content = RectF(
            paddingLeft + extraOffsets.left, paddingTop + extraOffsets.top,
            width - paddingRight - extraOffsets.right, height - paddingBottom - extraOffsets.bottom
        )
        val current = data
        // An empty data set also shows the no-data text here; MPAndroidChart shows it only for
        // null data.
        if (current != null && current.dataSet.values.isNotEmpty()) return drawData(canvas, current, content)
        paint.color = Color.rgb(247, 189, 51)
        paint.textSize = dp(12f)
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText("No chart data available.", content.centerX(), content.centerY(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled || data == null) return false
        // Only the release of a tap selects here. Tapping the selected value again keeps it
        // selected, where MPAndroidChart deselects it.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val selected = highlightAt(event.x, event.y)
            highlighted = listOfNotNull(selected?.second)
            if (selected == null) selectionListener?.onNothingSelected()
            else selectionListener?.onValueSelected(selected.first, selected.second)
            invalidate()
        }
        return true
    }
}
