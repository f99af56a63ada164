/*
 * Sends an email and reset code for checking, parses the reply as a ResetCodeConfirmationDTO and
 * turns it into a ResetPasswordToken holding the user's email and authentication token. A reply
 * without a user does not fail the stream.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.model.ResetCodeConfirmationDTO
import com.norbevia.app.data.api.dto.request.ResetCodeRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import com.norbevia.app.domain.structure.request.ResetPasswordConfirmCodeRequest

import io.reactivex.Observable

class ConfirmResetCode(
    private val client: HttpClient
) : Operation<ResetPasswordConfirmCodeRequest, ResetPasswordToken> {

    override fun invoke(input: ResetPasswordConfirmCodeRequest): Observable<ResetPasswordToken> {
        return client.postObject(
            "/api/users/verify_password_code",
            ResetCodeRequestDTO(input.email, input.code)
        )
            .asObject(ResetCodeConfirmationDTO::class)
            .map {
                // A missing user yields ResetPasswordToken(null, null), so callers must check both
                // fields for null to tell a rejected code from an accepted one.
                it.user?.let { user ->
                    ResetPasswordToken(user.email, user.authentication_token)
                } ?: ResetPasswordToken(null, null)
            }
    }
}
