/*
 * Base for status dialogs on the dialog_status layout: it shows the name as the title and the
 * date, formatted in the context's locale, as the subtitle, and the close button dismisses the
 * dialog.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog
import com.norbevia.app.presentation.util.extension.getLocale
import java.text.SimpleDateFormat
import java.util.Date

abstract class AbstractStatusDialog(context: Context, private val name: String, private val date: Date) : BaseDialog(R.layout.dialog_status, context)
{
    override fun onCreated()
    {
        findViewById<TextView>(R.id.title).text = name

        // The date pattern comes from a string resource, so each translation can set its own
        // format.
        findViewById<TextView>(R.id.subtitle).text = SimpleDateFormat(context.getString(R.string.status_dateformat), context.getLocale()).format(date)

        // setup close button
        findViewById<ImageView>(R.id.buttonClose).setOnClickListener { dismiss() }

    }

    override fun onDestroying()
    {
    }

}
