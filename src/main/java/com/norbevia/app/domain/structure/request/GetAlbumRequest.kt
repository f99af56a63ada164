/*
 * One album's row plus the album list request it came from.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.AlbumList

data class GetAlbumRequest(val album: AlbumList.Item, val origin: GetAlbumListRequest)
