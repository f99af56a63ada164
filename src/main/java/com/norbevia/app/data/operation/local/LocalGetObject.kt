/*
 * Loads a locally stored object of the requested class. It fetches the stored string and decodes
 * it with Gson into an Optional.
 */
package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.GetStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.mapOptional
import com.google.gson.Gson
import io.reactivex.Observable

class LocalGetObject<T : Any>(
    private val gson: Gson,
    private val getStringOperation: Operation<GetStringRequest, Optional<String>>
) : Operation<GetObjectRequest<T>, Optional<T>> {

    // Objects are stored as JSON under the simple name of their class
    override fun invoke(input: GetObjectRequest<T>): Observable<Optional<T>> {
        // The key comes from the class's simple name, so renaming the class changes which entry is
        // read. onErrorReturn turns any upstream error, including Gson failing on malformed JSON,
        // into an empty Optional, so an unreadable entry looks to callers like a missing one.
        return getStringOperation(GetStringRequest(input.kClass.java.simpleName))
            .mapOptional { gson.fromJson(it, input.kClass.java) }
            .onErrorReturn { Optional.empty() }
    }
}
