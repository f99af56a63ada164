package com.norbevia.app.presentation.front.base

import android.content.Context
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.norbevia.app.R
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.presentation.NorbeViaApplication
import org.koin.standalone.KoinComponent

// Base class for all dialogs. Handle common things
abstract class BaseDialog(
        @LayoutRes val layoutId: Int,

        // Set the themed context so it can apply the theme
        context: Context, private val view:BaseAndroidView=BaseAndroidView())
    : Dialog(context), View by view, KoinComponent{
    /**
     * Koin is resolved from the application instance because a dialog has no Android Koin scope of
     * its own.
     */
    override fun getKoin() = NorbeViaApplication.getInstance().getKoin()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The Dialog's own context is used, so the theme of the context passed in applies.
        view.setContext(context)

        // Call base method
        super.onCreate(savedInstanceState)

        // Set content view to get activity layout
        setContentView(layoutId)

        // Find the container of buttons and set its height to that of its first child
        val container = findViewById<ViewGroup>(R.id.containerButtons)

        // Posted so it runs after layout, when the first child has a measured height. It fails if
        // the container has no children.
        container?.post {
            // If container exists, take the height of its first child
            val height = container.getChildAt(0).height
            // Only the params are changed; nothing asks for a new layout here.
            container.layoutParams.height = height
        }

        // These window settings run after setContentView, so they replace the dialog's default
        // frame and size.
        window?.let {
            // Transparent full screen window with translucent status bar
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    // Called when the dialog is created
    abstract fun onCreated()

    // Called the window is being destroyed
    abstract fun onDestroying()

    // Called when the view is attached to window
    override fun onAttachedToWindow() {
        // onCreated runs on every attach and onDestroying on every detach, not only once.
        super.onAttachedToWindow()
        onCreated()
    }

    // Called when the view is about to be detached
    override fun onDetachedFromWindow() {
        onDestroying()
        super.onDetachedFromWindow()
    }
}
