package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import io.reactivex.Observable

/**
 * Removes the object stored under the simple name of the requested class.
 */
class LocalRemoveObject(
    private val saveStringOperation: Operation<SaveStringRequest, Unit>
) : Operation<GetObjectRequest<*>, Unit> {

    /**
     * A null value deletes the key, which must be the simple name LocalSaveObject wrote. Classes
     * sharing a simple name share one key.
     */
    override fun invoke(input: GetObjectRequest<*>): Observable<Unit> =
        saveStringOperation(SaveStringRequest(input.kClass.java.simpleName, null))
}
