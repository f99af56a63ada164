/*
 * Asks the server to disconnect the given app from the logged-in user through a PUT with an empty
 * body and the app named in the query string, then emits Unit.
 */
package com.norbevia.app.data.operation.app

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DisconnectAppRequest

import io.reactivex.Observable

class DisconnectApp(private val client: HttpClient) : Operation<DisconnectAppRequest, Unit> {

    override fun invoke(input: DisconnectAppRequest): Observable<Unit> {
        return client
                .putObject("/api/users/current-logged/disconnect_app?app=${input.app}", "")
                .asString()
                .map { }
    }
}
