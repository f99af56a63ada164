/*
 * Saves edits to the logged-in user's profile and returns the profile as the server reports it.
 * UpdateProfileRequestMapper turns the domain request into its wire form, which is sent with a PUT
 * to the same path that GetProfile reads. The reply goes through UserProfileMapper.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UpdateProfileRequestMapper
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.UpdateProfileRequest

import io.reactivex.Observable

class UpdateProfile(private val client: HttpClient) : Operation<UpdateProfileRequest, UserProfile> {
    override operator fun invoke(input: UpdateProfileRequest): Observable<UserProfile> {
        // The emitted profile comes from the response, not from input, so it shows what the server
        // accepted.
        return client
            .putObject(
                url = "/api/users/current-logged/profile",
                body = input.map(UpdateProfileRequestMapper())
            )
            .asObject(UserProfileDTO::class)
            .map(UserProfileMapper())
    }
}
