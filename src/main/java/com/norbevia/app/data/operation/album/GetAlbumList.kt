/*
 * Fetches the album list either for the logged-in user or for one of the coach's clients, chosen
 * by the request's subtype, and maps the returned JSON array item by item into an AlbumList.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.dto.model.AlbumListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AlbumListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest

import io.reactivex.Observable

class GetAlbumList(private val client: HttpClient) : Operation<GetAlbumListRequest, AlbumList> {

    override fun invoke(input: GetAlbumListRequest): Observable<AlbumList> {
        return client
                .get(getUrl(input))
                .asObject(Array<AlbumListItemDTO>::class)
                .map { it.toList() }
                .map { it.map(AlbumListItemMapper()) }
                .map(::AlbumList)
    }

    private fun getUrl(request: GetAlbumListRequest): String {
        // Client puts no id into the path, while Coach adds its clientId; with no else branch, any
        // new subtype must get its own URL here.
        return when (request) {
            is GetAlbumListRequest.Client -> "/api/photos/albums/current-logged"
            is GetAlbumListRequest.Coach -> "/api/coach/current-logged/clients/${request.clientId}/photos/albums/"
        }
    }
}
