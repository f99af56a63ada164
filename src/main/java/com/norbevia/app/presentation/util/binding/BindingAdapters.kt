package com.norbevia.app.presentation.util.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

@Suppress("UNUSED")
class BindingAdapters {

  companion object {

    /**
     * Shows the view after a small delay; hides it immediately when
     * [isVisible] is false or null.
     */
    @JvmStatic
    @BindingAdapter("visibleWithDelay")
    fun visibleWithDelay(view: View, isVisible: Boolean?) {

      // Null hides at once, the same as false.
      if (isVisible == null) {

        view.visibility = View.GONE
      } else {

        if (isVisible) {

          // A later false does not cancel this post, so the view can turn visible 100 ms after
          // being hidden.
          Handler(Looper.getMainLooper())
              .postDelayed({ view.visibility = View.VISIBLE }, 100)
        } else {

          view.visibility = View.GONE
        }
      }
    }
  }
}
