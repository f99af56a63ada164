/*
 * Exchanges a stored refresh token for new tokens with an OAuth refresh_token grant, maps the
 * parsed reply to LoginData, stores it and emits the fresh LoginData.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.api.dto.response.LoginDataDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.LoginDataMapper
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation

import io.reactivex.Observable

class RefreshLogin(
    private val client: HttpClient,
    private val saveObjectOperation: Operation<SaveObjectRequest<LoginData>, Unit>
) : Operation<LoginData, LoginData> {

    override fun invoke(input: LoginData): Observable<LoginData> {
        // No error keys are mapped here, so HTTP or parsing failures reach the caller unchanged.
        return client.postForm(
            "/oauth/token",
            mapOf(
                "refresh_token" to input.refreshToken,
                "grant_type" to "refresh_token"
            )
        )
            .asObject(LoginDataDTO::class)
            .map(LoginDataMapper())
            .flatMap { data ->
                saveObjectOperation(SaveObjectRequest(data)).map { data }
            }
    }
}
