// Stands in for ExpandableLayout (com.github.aakira.expandablelayout): told when a layout has opened or closed.
package com.github.aakira.expandablelayout

interface ExpandableLayoutListener {
    fun onOpened()
    fun onClosed()
}
