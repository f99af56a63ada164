package com.norbevia.app.presentation.front.base

import android.app.Dialog
import android.content.Context
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.app.presentation.front.dialog.ProgressLoaderDialog
import com.norbevia.app.presentation.logic.handler.AccountExpiredErrorHandler
import com.norbevia.app.presentation.logic.handler.InvalidVersionErrorHandler
import com.norbevia.app.presentation.logic.handler.ToastErrorHandler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

// Base view helper class providers most basic common functionality for Android-Views
// View is an interface-class implementation delegation,, means any class
// instantiating this class and abiding the View contract automatically has these
// methods implemented for it by this delegate class.
class BaseAndroidView : View {
    // Scheduler for the view, useful for reactive jobs
    override val scheduler: Scheduler by lazy {
        // Lazy, so the scheduler is only looked up on first use.
        AndroidSchedulers.mainThread()
    }

    // Error handler for the view combining the invalid version, expired account
    // and toast error handlers
    override val handler: ErrorHandler by lazy {
        // Return a combined handler of all three
        CombinedErrorHandler(
                // Handlers for invalid app version and expired account
                InvalidVersionErrorHandler(context),
                AccountExpiredErrorHandler(context),

                // Toast message handlers to notify user
                ToastErrorHandler(context))
    }

    // Indicator handler for the view
    override val indicator: RxProgressIndicator by lazy {
        RxProgressIndicator()
    }

    // The current context of this view (to display the dialogs)
    private lateinit var context: Context

    // The indeterminate progress dialog
    private lateinit var loadingDialog: Dialog

    // The progress reporting loader dialog
    private lateinit var progressDialog: ProgressLoaderDialog

    /**
     * Each true call builds a new dialog and overwrites the field, so a second true loses the
     * first dialog and leaves it showing. False before any true throws, because the lateinit field
     * is still unset.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            // show the dialog if loading is to true
            loadingDialog = LoaderDialog(context)
            loadingDialog.show()
        } else {
            // hide the dialog if loading to false
            loadingDialog.dismiss()
        }
    }

    /**
     * The dialog is created and shown on the first call even when show is false, and then
     * dismissed straight away. After a dismiss, the next call that shows progress creates and
     * shows a new dialog.
     */
    override fun setProgressLoading(progress: Int, max: Int, show: Boolean) {
        // Show the dialog if not already
        if (!this::progressDialog.isInitialized || show && !progressDialog.isShowing) {
            progressDialog = ProgressLoaderDialog(context)
            progressDialog.show()
        }

        // Update the progress or hide dialog
        if (show)
            progressDialog.updateProgress(progress, max)
        else progressDialog.dismiss()
    }

    /**
     * This must be called before the lazy handler or any dialog is used, or the lateinit context
     * throws.
     */
    fun setContext(context: Context) {
        this.context = context
    }
}
