package com.norbevia.app.presentation.front.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The add button's menu: the button turns into a close cross and the entries slide in or out. */
object FabAnimation {

    private const val DURATION = 200L

    /** Entries start hidden, one step below their place. */
    fun init(view: View) {
        view.visibility = View.GONE
        // Before layout the height is 0, so there is no offset then.
        view.translationY = view.height.toFloat()
        view.alpha = 0f
    }

    /** Turns the button to the open (rotated) or closed state and returns that state. */
    fun rotate(view: View, rotate: Boolean): Boolean {
        // 135 degrees turns the plus into a cross.
        view.animate()
            .setDuration(DURATION)
            .setListener(FabRotateListener())
            .rotation(if (rotate) 135f else 0f)
        return rotate
    }

    fun showIn(view: View) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.translationY = view.height.toFloat()
        // The listener is cleared so a pending showOut listener cannot hide the view when this run
        // ends.
        view.animate()
            .setDuration(DURATION)
            .translationY(0f)
            .alpha(1f)
            .setListener(null)
    }

    fun showOut(view: View) {
        view.animate()
            .setDuration(DURATION)
            .translationY(view.height.toFloat())
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // The view is set to GONE only after the slide, so the entry stays visible
                    // while it leaves.
                    view.visibility = View.GONE
                }
            })
    }
}
