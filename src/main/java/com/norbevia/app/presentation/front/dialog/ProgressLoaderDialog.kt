/*
 * Loading dialog that can't be cancelled, whose circular bar shows progress out of the end value
 * given to updateProgress.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class ProgressLoaderDialog(context: Context) : BaseDialog(R.layout.dialog_progress_loader, context)
{

    override fun onCreated()
    {
        setCancelable(false)
    }

    override fun onDestroying()
    {
    }

    fun updateProgress(progress: Int, end: Int)
    {
        findViewById<CircularProgressBar>(R.id.circularProgressBar).apply {
            // Both values become floats, so for progress 3 and end 12 the bar fills a quarter.
            this.progress = progress.toFloat()
            progressMax = end.toFloat()
        }
    }

}
