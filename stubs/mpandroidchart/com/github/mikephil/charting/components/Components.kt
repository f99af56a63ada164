// Stands in for MPAndroidChart (com.github.mikephil.charting.components): chart parts the code configures.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class ComponentBase {
    var isEnabled = true
    var textSize = 10f
    var textColor = Color.DKGRAY
}

class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter = ValueFormatter()
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    internal var labels = 6

    /** Labels are always spread evenly from minimum to maximum, as with force. */
    fun setLabelCount(count: Int, force: Boolean) {
        // Not clamped here; MPAndroidChart keeps the count between 2 and 25.
        labels = count
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    var labelRotationAngle = 0f
}

class YAxis : AxisBase()
