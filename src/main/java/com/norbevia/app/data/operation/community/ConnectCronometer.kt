/*
 * Sends the request object unchanged as the body of a PUT to the user's cronometer code endpoint,
 * then discards the text reply and emits Unit when the call completes.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ConnectCronometerRequest
import io.reactivex.Observable

class ConnectCronometer(
    private val client: HttpClient
) : Operation<ConnectCronometerRequest, Unit> {
    override fun invoke(input: ConnectCronometerRequest): Observable<Unit> {
        return client.putObject("/api/users/current-logged/cronometer_code", input).asString().map { Unit }
    }
}
