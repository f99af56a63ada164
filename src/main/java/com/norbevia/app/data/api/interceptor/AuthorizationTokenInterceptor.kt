/*
 * Fuel request interceptor that adds a Bearer token from the stored LoginData, refreshing it first
 * when it is expired. A request that already has an Authorization header passes through unchanged.
 * Both the lookup and the refresh block the calling thread.
 */
package com.norbevia.app.data.api.interceptor

import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.model.Optional
import com.github.kittinunf.fuel.core.Request
import java.util.concurrent.locks.ReentrantLock

class AuthorizationTokenInterceptor(
    private val getObjectOperation: Operation<GetObjectRequest<LoginData>, Optional<LoginData>>,
    private val refreshLoginOperation: Operation<LoginData, LoginData>
): ((Request) -> Request) -> (Request) -> Request {

    companion object {
        /**
         * Held in the companion, so it serializes token handling across every instance rather than
         * within a single one.
         */
        val lock = ReentrantLock()
    }

    override fun invoke(transformer: (Request) -> Request): (Request) -> Request =
        { request -> transformer(modify(request)) }

    private fun modify(request: Request): Request
    {
        // Shared lock so concurrent requests don't refresh the token at the same time
        synchronized(lock)  {
            if (!request.headers.containsKey("Authorization"))
                // Throws AccountExpiredError when there is no stored login or the refresh yields
                // nothing. The error propagates instead of a header being added.
                return request.appendHeader("Authorization", "Bearer ${(getLoginData()?.let { refreshIfNeeded(it) } ?: throw LoginView.AccountExpiredError()).accessToken}")
            else
                return request
        }
    }

    private fun getLoginData(): LoginData? =
        getObjectOperation(GetObjectRequest(LoginData::class)).blockingFirst().value

    private fun refreshIfNeeded(data: LoginData): LoginData? =
        if (data.isExpired) {
            refreshLoginOperation(data)
                .map { Optional(it) }
                .onErrorReturn { Optional.empty() }
                .blockingFirst().value
        } else data
}
