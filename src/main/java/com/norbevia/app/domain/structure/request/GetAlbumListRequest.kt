/*
 * Client needs no id; Coach names the client whose albums to load.
 */
package com.norbevia.app.domain.structure.request

import java.io.Serializable

sealed class GetAlbumListRequest : Serializable {
    object Client : GetAlbumListRequest()
    data class Coach(val clientId: String) : GetAlbumListRequest()
}
