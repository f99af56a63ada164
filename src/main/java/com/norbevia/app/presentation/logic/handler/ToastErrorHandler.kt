/*
 * Shows any error as a short toast with a localized message. It always returns true, so it claims
 * every error passed to it.
 */
package com.norbevia.app.presentation.logic.handler

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.norbevia.app.R
import com.norbevia.app.data.api.http.HttpResponse
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.github.kittinunf.fuel.core.FuelError

import java.io.IOException

class ToastErrorHandler(private val context: Context): ErrorHandler {
    
    override fun handle(error: Throwable): Boolean {
        Toast.makeText(context, errorToString(error), Toast.LENGTH_SHORT)
            .show()
        return true
    }

    /**
     * The branches are checked in order. FuelError or IOException gives the network message,
     * HttpResponse.ServerError the server message, and anything else the unknown message with the
     * error's simple class name inserted. Each branch logs the error, and only the unknown case
     * logs at warning level.
     */
    private fun errorToString(error: Throwable) = when {
        error is FuelError || error is IOException -> {
            Log.i("ToastErrorHandler", "Network error occurred", error)
            context.getString(R.string.error_network)
        }
        error is HttpResponse.ServerError -> {
            Log.i("ToastErrorHandler", "Server error occurred", error)
            context.getString(R.string.error_server)
        }
        else -> {
            Log.w("ToastErrorHandler", "Unknown error occurred", error)
            context.getString(R.string.error_unknown, error::class.java.simpleName)
        }
    }

}
