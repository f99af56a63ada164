/*
 * Logs a user in with an OAuth password grant: email and password are posted as a form, the reply
 * is parsed into a LoginDataDTO, mapped to LoginData and stored through the injected save
 * operation. Known server error keys are paired with view errors before mapping, and the stream
 * finishes by emitting Unit once the save has emitted.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.response.LoginDataDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.LoginDataMapper
import com.norbevia.app.data.util.extension.mapError
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.request.LoginRequest

import io.reactivex.Observable

class Login(
    private val client: HttpClient,
    private val saveObjectOperation: Operation<SaveObjectRequest<LoginData>, Unit>
) : Operation<LoginRequest, Unit> {

    override fun invoke(input: LoginRequest): Observable<Unit> {
        return client.postForm(
            "/oauth/token",
            mapOf(
                "username" to input.email,
                "password" to input.password,
                "grant_type" to "password"
            )
        )
            .asObject(LoginDataDTO::class)
            .mapError(
                "BAD_CREDENTIALS" to LoginView.InvalidCredentialsError(),
                "WRONG_APPLICATION_TYPE" to LoginView.InvalidAccountTypeError()
            )
            .map(LoginDataMapper())
            .flatMap { saveObjectOperation(SaveObjectRequest(it)) }
            .map {}
    }
}
