/*
 * Handles only an HttpResponse.ServerError whose code is OUTDATED_APP_VERSION. For that error it
 * opens WarningActivity with the UPDATE type written into the intent by the Koin-provided
 * ParametersSerializer, and returns true. Every other error returns false and is left to other
 * handlers.
 */
package com.norbevia.app.presentation.logic.handler

import android.content.Context
import android.content.Intent

import com.norbevia.app.data.api.http.HttpResponse
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

class InvalidVersionErrorHandler(private val context: Context): ErrorHandler {

    override fun handle(error: Throwable): Boolean {
        if (error is HttpResponse.ServerError && error.code == "OUTDATED_APP_VERSION") {
            val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            context.startActivity(
                serializer.write(Intent(context, WarningActivity::class.java), listOf<Any>(WarningActivity.Type.UPDATE))
            )
            return true
        }

        return false
    }
}
