/*
 * Saves a community by posting its id, title and image URL wrapped in a request DTO, and reports
 * completion as Unit once the server answers.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.request.AddCommunityDTO
import com.norbevia.app.data.api.dto.request.AddCommunityRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddCommunityRequest
import io.reactivex.Observable

class AddCommunity(
    private val client: HttpClient
) : Operation<AddCommunityRequest, Unit> {
    override fun invoke(input: AddCommunityRequest): Observable<Unit> {
        // The title is sent as the DTO's name field, and the response body is read as text and
        // dropped.
        return client.postObject(
            "/api/community/current-logged/save_community",
            AddCommunityRequestDTO(
                addCommunityDTO = AddCommunityDTO(
                    id = input.id,
                    name = input.title,
                    image = input.imageUrl
                )
            )
        ).asString().map { Unit }
    }
}
