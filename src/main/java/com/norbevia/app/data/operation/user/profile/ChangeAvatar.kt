/*
 * Uploads a new avatar for the logged-in user and returns the profile that the server sends back.
 * The request wraps the image data in a DTO and sends it with a PUT. The reply is decoded as a
 * UserProfileDTO and mapped to the domain UserProfile.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.dto.request.ChangeAvatarRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.ChangeAvatarRequest

import io.reactivex.Observable

class ChangeAvatar(private val client: HttpClient) : Operation<ChangeAvatarRequest, UserProfile> {
    override operator fun invoke(input: ChangeAvatarRequest): Observable<UserProfile> {
        // input.base64 is passed through unchanged, because the caller supplies the image already
        // encoded.
        val dto = ChangeAvatarRequestDTO(avatar_base64 = input.base64)

        return client
            .putObject(url = "/api/users/current-logged/avatar", body = dto)
            .asObject(UserProfileDTO::class)
            .map(UserProfileMapper())
    }
}
