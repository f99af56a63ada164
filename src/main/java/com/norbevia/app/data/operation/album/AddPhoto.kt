/*
 * Uploads a photo, sent as base64 text, to an album and returns that album with the server's
 * version of the photo placed before its existing photos. The upload path depends on whether the
 * request's origin is the client's own view or a coach viewing one client.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.dto.model.AlbumPhotoDTO
import com.norbevia.app.data.api.dto.request.AddPhotoRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AlbumPhotoMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.AddPhotoRequest
import com.norbevia.app.domain.structure.request.GetAlbumListRequest

import io.reactivex.Observable

class AddPhoto(private val client: HttpClient) : Operation<AddPhotoRequest, Album> {

    override fun invoke(input: AddPhotoRequest): Observable<Album> {
        return client
                .postObject(getUrl(input), AddPhotoRequestDTO(input.base64))
                .asObject(AlbumPhotoDTO::class)
                .map(AlbumPhotoMapper())
                .map {
                    // the newly added photo goes to the front of the album
                    val list = input.album.photos.toMutableList()
                    list.add(0, it)
                    // The input album and its list stay untouched, because the new list is a copy
                    // and the album is copied with it, so anyone holding the old album still sees
                    // the earlier photos.
                    input.album.copy(photos = list)
                }
    }

    private fun getUrl(request: AddPhotoRequest): String {
        // This when has no else branch, so every origin subtype needs its own URL here.
        return when (request.origin) {
            is GetAlbumListRequest.Client -> "/api/photos/albums/${request.album.id}"
            is GetAlbumListRequest.Coach -> "/api/coach/current-logged/clients/${request.origin.clientId}/photos/albums/${request.album.id}"
        }
    }
}
