/*
 * Fetches the connected-apps reply for the signed-in user, parses it as ConnectedAppDTOList and
 * converts it with ConnectedAppMapper into the domain list.
 */
package com.norbevia.app.data.operation.app

import com.norbevia.app.data.api.dto.model.ConnectedAppDTOList
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ConnectedAppMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ConnectedAppList
import io.reactivex.Observable

/**
 * Lists the outside apps the signed-in user can connect, each with whether it is connected.
 */
class GetConnectedApps(private val client: HttpClient) : Operation<Unit, ConnectedAppList> {

    /**
     * The input is unused; the path's current-logged segment names the user. HTTP or parse
     * failures reach subscribers as errors.
     */
    override fun invoke(input: Unit): Observable<ConnectedAppList> =
        client.get("/api/users/current-logged/connected_apps")
            .asObject(ConnectedAppDTOList::class)
            .map(ConnectedAppMapper())
}
