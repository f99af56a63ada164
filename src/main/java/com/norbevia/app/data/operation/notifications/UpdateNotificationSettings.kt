/*
 * Changes notification settings by converting the request with
 * UpdateNotificationSettingsRequestMapper and PUTting it to the logged-in user's profile endpoint.
 * The reply is decoded as a UserProfileDTO and mapped to a UserProfile.
 */
package com.norbevia.app.data.operation.notifications

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.UpdateNotificationSettingsRequestMapper
import com.norbevia.app.data.api.mapper.UserProfileMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.UpdateNotificationsRequest
import io.reactivex.Observable

internal class UpdateNotificationSettings(
    private val client: HttpClient
) : Operation<UpdateNotificationsRequest, UserProfile> {

    override operator fun invoke(input: UpdateNotificationsRequest): Observable<UserProfile> {
        return client
            .putObject(
                url = "/api/users/current-logged/profile",
                body = input.map(mapper = UpdateNotificationSettingsRequestMapper())
            )
            .asObject(UserProfileDTO::class)
            .map(mapper = UserProfileMapper())
    }
}
