/*
 * Loading dialog on dialog_loader that can't be cancelled, so back can't close it and the code
 * that shows it must dismiss it.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog

class LoaderDialog(context: Context) : BaseDialog(R.layout.dialog_loader, context)
{
    override fun onCreated()
    {
        setCancelable(false)
    }

    override fun onDestroying()
    {
    }

}
