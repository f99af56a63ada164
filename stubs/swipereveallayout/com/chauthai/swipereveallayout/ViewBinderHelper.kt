// Stands in for SwipeRevealLayout (com.chauthai.swipereveallayout.ViewBinderHelper): keeps each row's
// open state and swipe lock by id, so recycled layouts show the state of the row they are bound to.
package com.chauthai.swipereveallayout

class ViewBinderHelper {

    private val openIds = mutableSetOf<String>()
    private val lockedIds = mutableSetOf<String>()

    /**
     * Locks are never lifted here; the library also offers unlockSwipe.
     */
    fun lockSwipe(vararg ids: String) {
        lockedIds += ids
    }

    fun bind(layout: SwipeRevealLayout, id: String) {
        layout.onStateChanged = null
        if (id in openIds) layout.open(false) else layout.close(false)
        layout.isDragLocked = id in lockedIds
        layout.onStateChanged = { open -> if (open) openIds += id else openIds -= id }
    }
}
