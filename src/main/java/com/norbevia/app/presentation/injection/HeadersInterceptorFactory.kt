package com.norbevia.app.presentation.injection

import android.os.Build
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.presentation.NorbeViaApplication
import org.koin.core.parameter.ParameterList

/**
 * Koin factory: the Koin parameter list goes unused, so every resolution builds an interceptor
 * from application state and fixed values alone.
 */
private object HeadersInterceptorFactory : (ParameterList) -> HeadersInterceptor {

    /**
     * isClient is read on each call, so the application instance must be set before the first
     * interceptor is resolved.
     */
    override operator fun invoke(parameterList: ParameterList) = HeadersInterceptor(
        isClientApp = NorbeViaApplication.instance.isClient,
        appID = "coach_kav",
        newAppVersion = "5.6.50",
        appVersion = "47",
        appPlatform = "1.1.0",
        deviceOSVersion = Build.VERSION.RELEASE
    )
}
