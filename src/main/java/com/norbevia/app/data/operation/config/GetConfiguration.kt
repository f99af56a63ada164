/*
 * Reads the stored Configuration and emits it unwrapped from its Optional.
 */
package com.norbevia.app.data.operation.config

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional

class GetConfiguration(
    private val getObjectOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>
) : Operation<Unit, Configuration> {

    /**
     * A configuration must already be stored. On an empty Optional, !! throws a
     * NullPointerException inside map instead of emitting, whereas GetBranding falls back to a
     * default.
     */
    override fun invoke(input: Unit) =
        getObjectOperation(GetObjectRequest(Configuration::class)).map { it.value!! }
}
