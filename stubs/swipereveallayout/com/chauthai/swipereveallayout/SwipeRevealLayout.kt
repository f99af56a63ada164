// Stands in for SwipeRevealLayout (com.chauthai.swipereveallayout.SwipeRevealLayout): its last child
// slides sideways to reveal the first; the first child's layout_gravity (start or end) picks the side.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    internal var isDragLocked = false
    internal var onStateChanged: ((open: Boolean) -> Unit)? = null
    private var isOpen = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downTranslation = 0f
    private var dragging = false

    private val mainView: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null

    /** The main view's translation when open: negative when the hidden view sits at the end. */
    private val openTranslation: Float get() {
        val secondary = getChildAt(0) ?: return 0f
        // The library takes the side from its dragEdge attribute, which also allows top and
        // bottom; this stub reads only the horizontal part of the first child's gravity.
        val gravity = Gravity.getAbsoluteGravity((secondary.layoutParams as LayoutParams).gravity, layoutDirection)
        val width = secondary.width.toFloat()
        return if (gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT) width else -width
    }

    fun open(animation: Boolean) = moveTo(true, animation)

    fun close(animation: Boolean) = moveTo(false, animation)

    private fun moveTo(open: Boolean, animation: Boolean) {
        val main = mainView ?: return
        val target = if (open) openTranslation else 0f
        main.animate().cancel()
        if (animation) main.animate().translationX(target).setDuration(200).start() else main.translationX = target
        if (open && target == 0f) post { if (isOpen) main.translationX = openTranslation }
        if (isOpen != open) {
            isOpen = open
            onStateChanged?.invoke(open)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isDragLocked || mainView == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTranslation = mainView!!.translationX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = Math.abs(event.x - downX)
                if (dx > touchSlop && dx > Math.abs(event.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = mainView
        if (isDragLocked || main == null) return super.onTouchEvent(event)
        val open = openTranslation
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onInterceptTouchEvent(event)
            MotionEvent.ACTION_MOVE -> {
                main.translationX = (downTranslation + event.x - downX).coerceIn(Math.min(open, 0f), Math.max(open, 0f))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release opens only past half the open width (70 of 120 px opens); drag speed is
                // ignored, where the library also settles on a fast fling.
                moveTo(open != 0f && main.translationX / open > 0.5f, true)
                dragging = false
            }
        }
        return true
    }
}
