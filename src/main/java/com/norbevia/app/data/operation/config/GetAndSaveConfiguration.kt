/*
 * Fetches the configuration of the organization the user is logged into and converts it to a
 * domain Configuration for the given user. It then stores the result through the injected save
 * operation and emits it. Only the profile's id is used, and it goes to the mapper.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.api.dto.model.UserConfigurationDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.ConfigurationMapper
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.UserProfile

class GetAndSaveConfiguration(
    private val client: HttpClient,
    private val saveObjectOperation: Operation<SaveObjectRequest<Configuration>, Unit>
) : Operation<UserProfile, Configuration> {

    /**
     * flatMap holds back the emission until the save step finishes. The save's Unit result is
     * swapped for the configuration, and a failing save fails the whole call.
     */
    override fun invoke(input: UserProfile) =
        client.get("/api/organizations/current-logged")
            .asObject<UserConfigurationDTO>()
            .map(ConfigurationMapper(input.id))
            .flatMap { configuration ->
                saveObjectOperation(SaveObjectRequest(configuration)).map { configuration }
            }
}
