package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.google.gson.Gson
import io.reactivex.Observable

/**
 * Stores the object as JSON under the simple name of its class, where LocalGetObject reads it.
 */
class LocalSaveObject<T : Any>(
    private val gson: Gson,
    private val saveStringOperation: Operation<SaveStringRequest, Unit>
) : Operation<SaveObjectRequest<T>, Unit> {

    /**
     * The key comes from the runtime class, so a subclass is stored under its own name rather than
     * under T's. Classes with the same simple name overwrite each other.
     */
    override fun invoke(input: SaveObjectRequest<T>): Observable<Unit> =
        saveStringOperation(SaveStringRequest(input.value::class.java.simpleName, gson.toJson(input.value)))
}
