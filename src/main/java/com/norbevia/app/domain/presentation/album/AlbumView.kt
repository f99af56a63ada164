/*
 * Album screen contract: the album item and its list request come in with compare, position,
 * upload and reload triggers; album display and opening browse or compare go out.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import io.reactivex.Observable

interface AlbumView : View {
    /**
     * The list item this album was opened from; originRequest holds the list query behind it.
     */
    val request: AlbumList.Item
    val originRequest: GetAlbumListRequest
    val compareClickTrigger: Observable<Unit>
    val positionClickTrigger: Observable<Int>
    val photoUploadTrigger: Observable<String>
    val reloadAlbumTrigger: Observable<Unit>

    fun displayAlbum(album: Album)
    fun openPhotoBrowse(album: Album, position: Int)
    /**
     * Takes two positions within one album, named top and bottom.
     */
    fun openPhotoCompare(album: Album, topPosition: Int, bottomPosition: Int)
}
