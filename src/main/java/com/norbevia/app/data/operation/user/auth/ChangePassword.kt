/*
 * Changes the logged-in user's password by sending a PUT with the new password and, when a token
 * is present, a Bearer Authorization header. On success the response body is read as a string and
 * dropped, and a PasswordResponse built from the input's new password is emitted.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.request.ChangePasswordRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.util.extension.mapError
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.ChangePasswordView
import com.norbevia.app.domain.structure.model.PasswordResponse
import com.norbevia.app.domain.structure.request.ChangePasswordRequest

import io.reactivex.Observable

class ChangePassword(
    private val client: HttpClient
) : Operation<ChangePasswordRequest, PasswordResponse> {

    override fun invoke(input: ChangePasswordRequest): Observable<PasswordResponse> {
        return client
            .putObject(
                "/api/users/current-logged/password/change",
                ChangePasswordRequestDTO(input.newPassword),
                input.token?.let { mapOf("Authorization" to "Bearer $it") }
            ).asString()
            .map { PasswordResponse(input.newPassword) }
            .mapError("SAME_PASSWORD" to ChangePasswordView.SamePasswordError())
    }
}
