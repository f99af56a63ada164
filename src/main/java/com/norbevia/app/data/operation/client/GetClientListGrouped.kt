/*
 * Fetches the logged-in coach's client groups as a JSON array and maps each item to a domain group
 * item, keeping the server's order in ClientListGrouped.
 */
package com.norbevia.app.data.operation.client

import com.norbevia.app.data.api.dto.model.ClientGroupItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientListGroupItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ClientListGrouped

import io.reactivex.Observable

import kotlin.Unit

class GetClientListGrouped(private val client: HttpClient) : Operation<Unit, ClientListGrouped> {

    override fun invoke(input: Unit): Observable<ClientListGrouped> {
        // Unlike the compliance list, no items are filtered out, so an empty array yields an empty
        // grouping.
        return client
                .get("/api/coach/current-logged/clients/groups")
                .asObject(Array<ClientGroupItemDTO>::class)
                .map { it.toList() }
                .map { it.map(ClientListGroupItemMapper()) }
                .map(::ClientListGrouped)
    }
}
