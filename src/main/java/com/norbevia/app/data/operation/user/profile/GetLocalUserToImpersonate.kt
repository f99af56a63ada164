/*
 * Reads the locally stored Client that the name marks as the user to impersonate. It asks the
 * storage operation with a GetObjectRequest carrying the Client class, and emits the unwrapped
 * value.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.filterNotEmpty

import io.reactivex.Observable

/**
 * When nothing is stored, callers see completion with no item rather than an error.
 */
class GetLocalUserToImpersonate(
    private val getClientOperation: Operation<GetObjectRequest<Client>, Optional<Client>>
) : Operation<Unit, Client> {
    override operator fun invoke(input: Unit): Observable<Client> {
        // The stored object comes wrapped in Optional; an absent cache entry yields an empty
        // stream.
        return getClientOperation.invoke(
            GetObjectRequest(Client::class)
        ).filterNotEmpty()
    }
}
