/*
 * Lists the organization's users for a community. The organization's users are fetched first, then
 * the community's users are loaded with the same request. OrganizationUsersMapper, built from that
 * community list, then converts the organization list.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.OrganizationUsersListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.OrganizationUsersMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import io.reactivex.Observable

class GetOrganizationsUsers(
    private val client: HttpClient,
    private val getCommunityUsers: Operation<GetCommunityUsersRequest, CommunityUsersList>,
) : Operation<GetCommunityUsersRequest, CommunityUsersList> {
    override fun invoke(input: GetCommunityUsersRequest): Observable<CommunityUsersList> {
        // The organization request ignores the input, and only the community lookup uses its id.
        return client
            .get("/api/community/current-logged/get_organization_users")
            .asObject(OrganizationUsersListDTO::class)
            .flatMap { users ->
                getCommunityUsers(input).map { usersInCommunity ->
                    users.map(OrganizationUsersMapper(usersInCommunity))
                }
            }
    }
}
