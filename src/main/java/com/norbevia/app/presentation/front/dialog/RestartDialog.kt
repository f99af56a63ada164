/*
 * Restart prompt on the dialog_status layout that sets the title, a larger title size, the body
 * text and both button labels from resources. Only the positive button calls restarter, while
 * negative and close just dismiss the dialog.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog
import com.norbevia.app.presentation.util.extension.getPointsDimension

class RestartDialog(context: Context, private val restarter: () -> Unit) : BaseDialog(R.layout.dialog_status, context)
{
    override fun onCreated()
    {
        // setup the title
        findViewById<TextView>(R.id.title).text = context.getString(R.string.profile_timezone_restart_title)
        // With one argument, setTextSize reads the value as sp, so the extension's result is
        // applied in sp.
        findViewById<TextView>(R.id.title).setTextSize(context.getPointsDimension(R.dimen.text_large))

        // set the main content
        findViewById<TextView>(R.id.subtitle).text = context.getString(R.string.profile_timezone_restart_subtitle)

        // setup confirmation button
        findViewById<TextView>(R.id.buttonPositive)
                .apply {
                    setText(R.string.profile_timezone_restart_action)
                }
                .setOnClickListener {
                    // restarter is called before dismiss, while the dialog is still showing.
                    restarter()
                    dismiss()
                }


        // setup cancel button
        findViewById<TextView>(R.id.buttonNegative)
                .apply {
                    setText(R.string.profile_timezone_restart_cancel)
                }
                .setOnClickListener { dismiss() }

        // setup close button
        findViewById<ImageView>(R.id.buttonClose).setOnClickListener { dismiss() }
    }

    override fun onDestroying()
    {
    }

}
