/*
 * Loads the current user's communities with a GET request, parses the body as a CommunityListDTO
 * and converts it to the domain CommunityList through CommunityMapper. The input is unused, so
 * callers pass Unit.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.CommunityMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityList
import io.reactivex.Observable

class GetCommunities(
    private val client: HttpClient
) : Operation<Unit, CommunityList> {

    override fun invoke(input: Unit): Observable<CommunityList> {
        return client.get("/api/community/current-logged/get_communities")
            .asObject(CommunityListDTO::class)
            .map { it.map(CommunityMapper()) }
    }
}
