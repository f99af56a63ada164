/*
 * Yes/no dialog on the dialog_status layout: it shows an icon and a title, hides the subtitle and
 * relabels the two buttons. Only yes calls isConfirmed, always with true, while no and close just
 * dismiss the dialog.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog

class ConfirmationDialog(context: Context, private val titleText: String, @DrawableRes private val resourceID: Int, private val isConfirmed: (Boolean) -> Unit) : BaseDialog(R.layout.dialog_status, context)
{

    override fun onCreated()
    {
        // setup icon
        findViewById<ImageView>(R.id.icon).setImageResource(resourceID)

        // hide subtitle
        findViewById<TextView>(R.id.subtitle).visibility = View.GONE
        // The labels are set in code because other status dialogs share this layout and give these
        // buttons different text.
        findViewById<TextView>(R.id.buttonPositive).text = context.getString(R.string.common_yes)
        findViewById<TextView>(R.id.buttonNegative).text = context.getString(R.string.common_no)
        findViewById<TextView>(R.id.title).text = titleText

        findViewById<ImageView>(R.id.buttonClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.buttonNegative).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.buttonPositive).setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            isConfirmed(true)
            dismiss()
        }
    }

    override fun onDestroying()
    {
    }

}
