/*
 * Builds a HeadersInterceptor from fixed app and API version strings, the application's client
 * flag and the device's Android release, ignoring any Koin parameters.
 */
package com.norbevia.app.presentation.injection

import android.os.Build
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.presentation.NorbeViaApplication
import org.koin.core.parameter.ParameterList

internal object HeadersInterceptorFactory : (ParameterList) -> HeadersInterceptor {

    /**
     * The application instance is read on each call, so it must be set before Koin resolves this
     * interceptor.
     */
    override operator fun invoke(parameterList: ParameterList) = HeadersInterceptor(
        appIsClient = NorbeViaApplication.instance.isClient,
        appName = "coach_kav",
        appVersion = "5.6.50",
        appBuild = "47",
        apiVersion = "1.1.0",
        deviceVersion = Build.VERSION.RELEASE
    )
}
