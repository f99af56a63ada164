/*
 * Issues an HTTP DELETE to a path built only from the request's measurementId, and emits Unit once
 * the server answers.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeleteAlbumPhotoRequest

import io.reactivex.Observable

class DeletePhoto(private val client: HttpClient) : Operation<DeleteAlbumPhotoRequest, Unit> {

    override fun invoke(input: DeleteAlbumPhotoRequest): Observable<Unit> {
        // The reply is read as a string only to wait for it; mapping to Unit drops its content.
        return client
                .delete(getUrl(input))
                .asString()
                .map { }
    }

    private fun getUrl(request: DeleteAlbumPhotoRequest): String {
        return "/api/coach/current-logged/clients/measurements/${request.measurementId}"
    }
}
