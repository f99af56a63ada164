/*
 * Base screen contract: the scheduler, error handler and progress indicator a screen supplies,
 * plus calls that show loading and a progress bar.
 */
package com.norbevia.app.domain.architecture.mvp

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import io.reactivex.Scheduler

interface View {
    val scheduler: Scheduler

    val handler: ErrorHandler

    val indicator: RxProgressIndicator

    fun setLoading(loading: Boolean)

    fun setProgressLoading(progress: Int, max: Int, show: Boolean)
}
