/*
 * Fetches every client of the logged-in coach, maps each to a compliance item and keeps only the
 * items whose compliance is set.
 */
package com.norbevia.app.data.operation.client

import com.norbevia.app.data.api.dto.model.ClientListComplianceItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientListComplianceItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ClientListCompliance

import io.reactivex.Observable

import kotlin.Unit

class GetClientListCompliance(private val client: HttpClient) : Operation<Unit, ClientListCompliance> {

    override fun invoke(input: Unit): Observable<ClientListCompliance> {
        // Items are filtered after mapping, so clients without compliance drop out silently, and
        // if none has a value the result is empty rather than an error.
        return client
                .get("/api/coach/current-logged/clients")
                .asObject(Array<ClientListComplianceItemDTO>::class)
                .map { it.toList() }
                .map { it.map(ClientListComplianceItemMapper()) }
                .map { it.filter { it.compliance != null } }
                .map(::ClientListCompliance)
    }
}
