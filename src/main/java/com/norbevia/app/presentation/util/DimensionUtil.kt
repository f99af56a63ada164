/*
 * Reports the display's size in pixels from system metrics, as an origin-anchored rectangle.
 */
package com.norbevia.app.presentation.util

import android.content.res.Resources
import android.graphics.Rect

class DimensionUtil {
    /** The screen's size in pixels. */
    fun getScreenRectPx(): Rect = Resources.getSystem().displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }
}
