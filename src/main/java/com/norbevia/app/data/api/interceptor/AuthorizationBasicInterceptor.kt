/*
 * Fuel request interceptor that adds an Authorization Basic header, built from the given hash, to
 * each request before passing it on.
 */
package com.norbevia.app.data.api.interceptor

import com.github.kittinunf.fuel.core.Request

class AuthorizationBasicInterceptor(
    private val hash: String
): ((Request) -> Request) -> (Request) -> Request {

    override fun invoke(transformer: (Request) -> Request): (Request) -> Request =
        { request -> transformer(modify(request)) }

    private fun modify(request: Request): Request =
        request.appendHeader("Authorization", "Basic $hash")
}
