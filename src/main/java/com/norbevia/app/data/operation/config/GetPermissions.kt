/*
 * Reads the signed-in user's feature permissions: the reply is parsed as PermissionListDTO, then
 * PermissionMapper turns the feature-flag pairs into a PermissionList.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.api.dto.model.PermissionListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.PermissionMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.PermissionList
import io.reactivex.Observable

/**
 * Loads which features (communities, workouts, nutrition) the signed-in user may use.
 */
class GetPermissions(
    private val client: HttpClient
) : Operation<Unit, PermissionList> {

    /**
     * Unit input and a fixed path; failures of the request or of parsing surface as errors of the
     * stream.
     */
    override fun invoke(input: Unit): Observable<PermissionList> =
        client.get("/api/users/current-logged/permissions")
            .asObject(PermissionListDTO::class)
            .map(PermissionMapper())
}
