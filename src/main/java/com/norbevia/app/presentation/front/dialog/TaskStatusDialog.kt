/*
 * Task status dialog that builds on the base status setup, then loads an optional icon. Done calls
 * onResult(true) and undone calls onResult(false), and each then dismisses the dialog.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import java.util.Date

class TaskStatusDialog(context: Context, name: String, date: Date, private val iconUrl: String?, private val onResult: (Boolean) -> Unit) : AbstractStatusDialog(context,name,date)
{

    override fun onCreated()
    {
        // super.onCreated fills in the title and date and wires close, which dismisses without
        // calling onResult. A null iconUrl leaves the icon as the layout has it.
        super.onCreated()

        // load the icon, if the task has one
        iconUrl?.let { GlideToVectorYou.init().with(context).load(Uri.parse(it), findViewById<ImageView>(R.id.icon)) }

        // setup Positive Button
        findViewById<TextView>(R.id.buttonPositive).apply { setText(R.string.actions_done) }.setOnClickListener {
            //ok is pressed
            onResult(true)
            dismiss()
        }

        // Setup Negative Button
        findViewById<TextView>(R.id.buttonNegative).apply { setText(R.string.actions_undone) }.setOnClickListener {
            // notDone is pressed
            onResult(false)
            dismiss()
        }
    }

    override fun onDestroying()
    {
    }

}
