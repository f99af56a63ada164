/*
 * Downloads a lesson's raw content as text and wraps it, together with the requested id, in a
 * Resource as its html.
 */
package com.norbevia.app.data.operation.resource

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.request.GetResourceRequest
import io.reactivex.Observable

internal class GetResource(
    private val client: HttpClient
) : Operation<GetResourceRequest, Resource> {

    override operator fun invoke(input: GetResourceRequest): Observable<Resource> {
        return client
            .get(getUrl(input))
            .asString()
            .map { Resource(resourceId = input.resourceId, html = it) }
    }

    /**
     * user_id is added only when userID has non-whitespace content; resourceId 5 with userID "42"
     * gives /api/old/lessons/5/raw?user_id=42, while a blank userID leaves the bare path.
     */
    private fun getUrl(input: GetResourceRequest): String {
        val url = "/api/old/lessons/${input.resourceId}/raw"
        return if (input.userID.isNotBlank()) "$url?user_id=${input.userID}" else url
    }
}
