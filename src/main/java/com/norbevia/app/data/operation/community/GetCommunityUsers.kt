/*
 * Builds the member list of a community. The community's users are fetched and mapped first, then
 * the coach list is fetched through GetCoachList, and the two are joined into one
 * CommunityUsersList. The second request starts only after the first one emits, and a failure in
 * either request ends the stream with that error.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityUsersListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.CommunityUsersMapper
import com.norbevia.app.data.operation.coach.GetCoachList
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import io.reactivex.Observable

/**
 * Operation for fetching community users
 */
class GetCommunityUsers(
    private val client: HttpClient,
    private val getCoaches: GetCoachList,
) : Operation<GetCommunityUsersRequest, CommunityUsersList> {
    override fun invoke(input: GetCommunityUsersRequest): Observable<CommunityUsersList> {
        return client
            .get("/api/community/current-logged/get_community_users?community_id=${input.id}")
            .asObject(CommunityUsersListDTO::class)
            .map(CommunityUsersMapper())
            .flatMap { partialList ->
                getCoaches(Unit).map { coachesList ->
                    CommunityUsersList(coachesList.items + partialList.items)
                }
            }
    }
}
