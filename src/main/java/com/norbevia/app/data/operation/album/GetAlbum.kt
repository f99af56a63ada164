/*
 * Loads the photos of one album, from the client's own path or a coach's path for one client, and
 * maps the returned JSON array photo by photo into a new Album.
 */
package com.norbevia.app.data.operation.album

import com.norbevia.app.data.api.dto.model.AlbumPhotoDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.AlbumPhotoMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetAlbumRequest

import io.reactivex.Observable

class GetAlbum(private val client: HttpClient) : Operation<GetAlbumRequest, Album> {

    override fun invoke(input: GetAlbumRequest): Observable<Album> {
        // The result keeps only the input album's id, and its photos come solely from the server,
        // so an empty array yields an album with no photos.
        return client
                .get(getUrl(input))
                .asObject(Array<AlbumPhotoDTO>::class)
                .map { it.toList() }
                .map { it.map(AlbumPhotoMapper()) }
                .map { Album(id = input.album.id, photos = it) }
    }

    private fun getUrl(request: GetAlbumRequest): String {
        return when (request.origin) {
            is GetAlbumListRequest.Client -> "/api/photos/albums/${request.album.id}"
            is GetAlbumListRequest.Coach -> "/api/coach/current-logged/clients/${request.origin.clientId}/photos/albums/${request.album.id}"
        }
    }
}
