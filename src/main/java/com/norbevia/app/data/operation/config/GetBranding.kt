/*
 * Reads the stored Configuration through the injected lookup and emits only its branding. Callers
 * therefore get a branding value even before any configuration has been saved.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional

class GetBranding(
    private val getObjectOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>
) : Operation<Unit, Configuration.Branding> {

    // Falls back to the login branding when no configuration is stored
    override fun invoke(input: Unit) =
        getObjectOperation(GetObjectRequest(Configuration::class)).map {
            it.value?.branding ?: Configuration.Branding.LOGIN
        }
}
