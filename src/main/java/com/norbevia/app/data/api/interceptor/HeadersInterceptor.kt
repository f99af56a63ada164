/*
 * Fuel request interceptor that stamps every request with fixed app and device identification
 * headers taken from the constructor values.
 */
package com.norbevia.app.data.api.interceptor

import com.github.kittinunf.fuel.core.Request

class HeadersInterceptor(
    private val appIsClient: Boolean,
    private val appName: String,
    private val appVersion: String,
    private val appBuild: String,
    private val apiVersion: String,
    private val deviceVersion: String
): ((Request) -> Request) -> (Request) -> Request {

    override fun invoke(transformer: (Request) -> Request): (Request) -> Request =
        { request -> transformer(modify(request)) }

    private fun modify(request: Request): Request =
        request.appendHeader("X-App-Type", if (appIsClient) "Member-App" else "Coach-App")
            .appendHeader("X-App-Name", appName)
            .appendHeader("X-App-Version", apiVersion)
            .appendHeader("X-Mobile-App-Version", appVersion)
            .appendHeader("X-App-Build-Number", appBuild)
            .appendHeader("X-Device-Version", "Android $deviceVersion")
            .appendHeader("X-Device-Platform", "android")
}
