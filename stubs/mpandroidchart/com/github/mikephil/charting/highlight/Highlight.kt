// Stands in for MPAndroidChart (com.github.mikephil.charting.highlight.Highlight): the selected entry's place.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
