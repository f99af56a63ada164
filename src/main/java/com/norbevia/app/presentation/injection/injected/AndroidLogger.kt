/*
 * Sends Logger calls to android.util.Log, choosing Log.d, i, w or e from the level.
 */
package com.norbevia.app.presentation.injection.injected

import android.util.Log
import com.norbevia.app.domain.architecture.misc.Logger

/** Writes to the Android log at the matching priority. */
class AndroidLogger : Logger {
    /**
     * Tag and message go to Log unchanged; its int result is dropped.
     */
    override fun log(level: Logger.Level, tag: String, message: String) {
        when (level) {
            Logger.Level.DEBUG -> Log.d(tag, message)
            Logger.Level.INFO -> Log.i(tag, message)
            Logger.Level.WARNING -> Log.w(tag, message)
            Logger.Level.ERROR -> Log.e(tag, message)
        }
    }
}
