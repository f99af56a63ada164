/*
 * Loads the logged-in user's profile from the server with a GET, decodes the body as
 * UserProfileDTO and maps it to the domain UserProfile. It needs no input, so callers pass Unit,
 * and it stores nothing locally.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile

import io.reactivex.Observable

class GetProfile(private val client: HttpClient) : Operation<Unit, UserProfile> {
    override operator fun invoke(input: Unit): Observable<UserProfile> {
        return client
            .get(url = "/api/users/current-logged/profile")
            .asObject(UserProfileDTO::class)
            .map(UserProfileMapper())
    }
}
