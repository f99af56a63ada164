/*
 * Shows a web page's full-screen custom view, such as a playing video, over the activity and
 * restores the screen afterwards. onShowCustomView saves the current system UI flags, requested
 * orientation and callback, then adds the view to the window's decor view over everything else.
 * onHideCustomView removes that view, puts the saved flags and orientation back, and notifies the
 * callback. Hiding therefore depends on a prior show, because the callback is only set there.
 */
package com.norbevia.app.presentation.util

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.norbevia.app.R

// Immersive sticky full screen with hidden navigation and stable layout
private const val LAYOUT_HIDE_IMMERSIVE_FLAGS = 3846

class CustomChromeClient(val activity: Activity, val window: Window) : WebChromeClient() {

  private var customView: View? = null
  private var customViewCallback: CustomViewCallback? = null

  private var originalSystemUiVisibility: Int = 0
  private var originalOrientation: Int = 0

  /**
   * Only supplies the placeholder poster while a custom view is showing; otherwise returns null.
   */
  override fun getDefaultVideoPoster(): Bitmap? {
    return if (customView == null) {
      null
    } else BitmapFactory.decodeResource(activity.resources, R.drawable.placeholder_video)
  }

  override fun onHideCustomView() {
    (window.decorView as FrameLayout).removeView(this.customView)
    this.customView = null
    window.decorView.systemUiVisibility = this.originalSystemUiVisibility
    activity.requestedOrientation = this.originalOrientation
    // The callback is set only in onShowCustomView, so this throws if hide runs without a
    // preceding show.
    this.customViewCallback!!.onCustomViewHidden()
    this.customViewCallback = null
  }

  @SuppressLint("SourceLockedOrientationActivity", "InlinedApi")
  override fun onShowCustomView(view: View, callback: CustomViewCallback) {
    // A second show while a view is already displayed dismisses the current one instead of
    // replacing it; the new view is not added.
    if (this.customView != null) {
      onHideCustomView()
      return
    }

    this.customView = view
    // Captured before the flags are overwritten below, so that hiding can restore them.
    this.originalSystemUiVisibility = window.decorView.systemUiVisibility
    this.originalOrientation = activity.requestedOrientation
    this.customViewCallback = callback
    (window.decorView as FrameLayout).addView(
            this.customView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    window.decorView.systemUiVisibility = LAYOUT_HIDE_IMMERSIVE_FLAGS
  }
}
