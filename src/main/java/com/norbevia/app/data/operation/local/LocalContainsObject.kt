/*
 * Tells whether a string is stored locally under the queried name, emitting true or false.
 */
package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.GetStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.request.LocalObjectQuery

class LocalContainsObject(
    private val getStringOperation: Operation<GetStringRequest, Optional<String>>
) : Operation<LocalObjectQuery, Boolean> {

    /**
     * Only presence counts: any stored string gives true whatever its content, and nothing is
     * parsed or checked.
     */
    override fun invoke(input: LocalObjectQuery) =
        getStringOperation(GetStringRequest(input.name)).map { it.value != null }
}
