/*
 * Drives a Material bottom sheet of actions (edit, remove, report, pin, unpin) for one item of
 * type T. At construction it finds each action row inside the given view, shows only the rows
 * whose callback is non-null, and makes each click collapse the sheet and then pass the item to
 * that callback. A state callback on the sheet shows or hides a background view and changes the
 * status bar colour whenever the sheet leaves or returns to the collapsed state. Callers show and
 * hide the sheet through open and close.
 */
package com.norbevia.app.presentation.util.module

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.norbevia.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ContextualBottomSheet<T> (
    private val view: View,
    private val activity: FragmentActivity,
    private val item: T,
    private val onEdit: ((T) -> Unit)? = null,
    private val onDelete: ((T) -> Unit)? = null,
    private val onReport: ((T) -> Unit)? = null,
    private val onPinPost: ((T) -> Unit)? = null,
    private val onUnpinPost: ((T) -> Unit)? = null
) {

    /**
     * The view must contain a LinearLayout with id contextualPickerBody whose layout params carry
     * a BottomSheetBehavior, otherwise BottomSheetBehavior.from throws IllegalArgumentException
     * during construction.
     */
    private val bottomSheet = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.contextualPickerBody))

    init {
        val editView = view.findViewById<TextView>(R.id.edit)
        val removeView = view.findViewById<TextView>(R.id.remove)
        val reportView = view.findViewById<TextView>(R.id.report)
        val pinPostView = view.findViewById<TextView>(R.id.pinPost)
        val pinPostViewSeparator = view.findViewById<View>(R.id.pin_post_separator)
        val unpinPostView = view.findViewById<TextView>(R.id.unpinPost)
        val unpinPostViewSeparator = view.findViewById<View>(R.id.unpin_post_separator)

        configureBottomSheetVisibility()
        configureOnEdit(editView)
        configureOnDelete(removeView)
        configureOnReport(reportView)
        configureOnPinPost(pinPostView, pinPostViewSeparator)
        configureOnUnPintPost(unpinPostView, unpinPostViewSeparator)
        configureClose()
    }

    private fun configureClose() {
        view.findViewById<TextView>(R.id.contextualPickerCancel).setOnClickListener {
            close()
        }
    }

    private fun configureBottomSheetVisibility() {
        bottomSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any state other than collapsed counts as shown, so dragging and settling also
                // show the background; for example, open() sets STATE_EXPANDED, show becomes true,
                // and the background turns VISIBLE with a grey status bar.
                val show = newState != BottomSheetBehavior.STATE_COLLAPSED
                view.findViewById<View>(R.id.contextualBottomSheetBackground).visibility = if (!show) View.GONE else View.VISIBLE
                // The status bar colour is only changed on API 23 and above, so older devices keep
                // their current colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.window.statusBarColor = if (show) Color.GRAY else Color.WHITE
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    private fun configureOnUnPintPost(unpinPostView: TextView, unpinPostViewSeparator: View) {
        // The callbacks are vals, so the null check smart-casts them inside the click lambda; pin
        // and unpin also hide or show their separator together with the row.
        if (onUnpinPost != null) {
            unpinPostView.visibility = View.VISIBLE
            unpinPostViewSeparator.visibility = View.VISIBLE
            unpinPostView.setOnClickListener {
                // The sheet is collapsed before the callback runs, so the callback receives the
                // constructor's item after the collapse has been requested.
                close()
                onUnpinPost.invoke(item)
            }
        } else {
            unpinPostView.visibility = View.GONE
            unpinPostViewSeparator.visibility = View.GONE
        }
    }

    private fun configureOnPinPost(pinPostView: TextView, pinPostViewSeparator: View) {
        if (onPinPost != null) {
            pinPostView.visibility = View.VISIBLE
            pinPostViewSeparator.visibility = View.VISIBLE
            pinPostView.setOnClickListener {
                close()
                onPinPost.invoke(item)
            }
        } else {
            pinPostView.visibility = View.GONE
            pinPostViewSeparator.visibility = View.GONE
        }
    }

    private fun configureOnReport(reportView: TextView) {
        if (onReport != null) {
            reportView.visibility = View.VISIBLE
            reportView.setOnClickListener {
                close()
                onReport.invoke(item)
            }
        } else {
            reportView.visibility = View.GONE
        }
    }

    private fun configureOnDelete(removeView: TextView) {
        if (onDelete != null) {
            removeView.visibility = View.VISIBLE
            removeView.setOnClickListener {
                close()
                onDelete.invoke(item)
            }
        } else {
            removeView.visibility = View.GONE
        }
    }

    private fun configureOnEdit(editView: TextView) {
        if (onEdit != null) {
            editView.visibility = View.VISIBLE
            editView.setOnClickListener {
                close()
                onEdit.invoke(item)
            }
        } else {
            editView.visibility = View.GONE
        }
    }

    /**
     * Expanding fires the state callback registered in configureBottomSheetVisibility, which shows
     * the background view.
     */
    fun open() {
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun close() {
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
