/*
 * Share prompt on the dialog_share layout that fills an icon, three texts and the share label.
 * Tapping share runs performShare, while close dismisses the dialog without sharing.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog

class ShareDialog(context: Context, private val titleText: String, private val mainText: String, private val subTitle: String, @DrawableRes private val resourceID: Int, private val performShare: () -> Unit) : BaseDialog(R.layout.dialog_share, context)
{

    override fun onCreated()
    {
        // setup icon
        findViewById<ImageView>(R.id.icon).setImageResource(resourceID)

        // setup texts
        findViewById<TextView>(R.id.title).text = titleText
        findViewById<TextView>(R.id.middleTitle).text = mainText
        findViewById<TextView>(R.id.subtitle).text = subTitle

        // setup share button
        findViewById<TextView>(R.id.share).text = context.getString(R.string.share_button)

        findViewById<ImageView>(R.id.buttonClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.share).setOnClickListener {
            // Dismiss runs before performShare, the opposite order from the confirmation and
            // restart dialogs, so performShare starts with this dialog already dismissed.
            dismiss()
            performShare()
        }
    }

    override fun onDestroying()
    {
    }

}
