/*
 * Fetches the coach list for the current user: a GET request returns a JSON array of coach DTOs,
 * and CoachListMapper turns it into a CommunityUsersList. No input is needed, so callers pass
 * Unit.
 */
package com.norbevia.app.data.operation.coach

import com.norbevia.app.data.api.dto.model.CoachDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.CoachListMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityUsersList
import io.reactivex.Observable

class GetCoachList(
    private val client: HttpClient
) : Operation<Unit, CommunityUsersList> {
    override fun invoke(input: Unit): Observable<CommunityUsersList> {
        return client
            .get("api/coach/current-logged/get_coaches")
            .asObject(Array<CoachDTO>::class)
            .map(CoachListMapper())
    }
}
