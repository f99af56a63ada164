package com.norbevia.app.presentation.util.extension

import com.github.aakira.expandablelayout.ExpandableLayoutListener
import com.github.aakira.expandablelayout.ExpandableLinearLayout

/** Calls the block with true when the layout has opened and false when it has closed. */
fun ExpandableLinearLayout.setOpenListener(block: (opened: Boolean) -> Unit) = setListener(object : ExpandableLayoutListener {
    // Only the two end states are reported.
    override fun onOpened() = block(true)
    override fun onClosed() = block(false)
})
