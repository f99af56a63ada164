/*
 * Sends a multipart form upload with progress reporting, reads the reply as a PhotoUploadResponse
 * and emits its result as the PostResource.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.PhotoUploadResponse
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.request.UploadFileRequest

import io.reactivex.Observable

internal class UploadFile(private val client: HttpClient) : Operation<UploadFileRequest, PostResource> {

    override fun invoke(input: UploadFileRequest): Observable<PostResource> {
        // input.path goes into the query string, while input.imagePath is sent under the form
        // field named path.
        return client.multiPartFormData(
            url = "/api/file/upload_file?path=${input.path}",
            body = mapOf("path" to input.imagePath),
            progress = input.progress
        ).asObject(PhotoUploadResponse::class).map {
            it.result
        }
    }
}
