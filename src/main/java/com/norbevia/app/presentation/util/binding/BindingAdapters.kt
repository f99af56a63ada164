package com.norbevia.app.presentation.util.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.HandlerCompat
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

@Suppress("UNUSED")
class BindingAdapters {

  companion object {

    /** Posts the delayed shows, so that a later hide of the same view can cancel them. */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shows the view after a small delay; hides it immediately when
     * [isVisible] is false or null.
     */
    @JvmStatic
    @BindingAdapter("visibleWithDelay")
    fun visibleWithDelay(view: View, isVisible: Boolean?) {

      // Null hides at once, the same as false.
      if (isVisible == null) {

        handler.removeCallbacksAndMessages(view)
        view.visibility = View.GONE
      } else {

        if (isVisible) {

          // Posted with the view as its token, so a later false or null cancels it before it
          // shows the hidden view.
          HandlerCompat.postDelayed(handler, { view.visibility = View.VISIBLE }, view, 100)
        } else {

          handler.removeCallbacksAndMessages(view)
          view.visibility = View.GONE
        }
      }
    }
  }
}
