/*
 * Asks the server to send a password reset code to the given email.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.request.ResetPasswordRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ResetPasswordRequest

import io.reactivex.Observable

class ResetPassword(
    private val client: HttpClient
) : Operation<ResetPasswordRequest, Unit> {

    override fun invoke(input: ResetPasswordRequest): Observable<Unit> {
        // The response body is read as a string and ignored, and each response emits Unit, so
        // callers learn only that the request succeeded.
        return client
            .postObject(
                "/api/users/send_password_code",
                ResetPasswordRequestDTO(input.email)
            ).asString()
            .map {}
    }
}
