package com.norbevia.app.presentation.front.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Listener for the end of the fab rotate animation.
class FabRotateListener internal constructor() : AnimatorListenerAdapter() {
    /**
     * Only forwards to the adapter, so the end of the rotation triggers no extra work.
     */
    override fun onAnimationEnd(animation: Animator?){
        // Setting this in rotate replaces any listener left on the button's animator.
        super.onAnimationEnd(animation)
    }
}
