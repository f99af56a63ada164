/*
 * Fills the shared status layout when the dialog is created. It shows the warning icon and uses
 * the message as the title. The subtitle and negative button are hidden, and the positive button
 * gets the common yes label.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog

/**
 * Tells the user that a permission the action needs was refused; reuses the status layout with a
 * single button that closes it.
 */
class PermissionDeniedDialog(context: Context, @StringRes private val message: Int) : BaseDialog(R.layout.dialog_status, context)
{

    override fun onCreated()
    {
        findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_warning_update)
        findViewById<TextView>(R.id.subtitle).visibility = View.GONE
        findViewById<TextView>(R.id.title).text = context.getString(message)
        findViewById<TextView>(R.id.buttonNegative).visibility = View.GONE
        findViewById<TextView>(R.id.buttonPositive).text = context.getString(R.string.common_yes)
        findViewById<TextView>(R.id.buttonPositive).setOnClickListener { dismiss() }
        // The positive button and the close icon both just dismiss; nothing is reported back to
        // the caller.
        findViewById<ImageView>(R.id.buttonClose).setOnClickListener { dismiss() }
    }

    /**
     * Nothing to release here, since the only listeners are on the dialog's own views.
     */
    override fun onDestroying()
    {
    }
}
