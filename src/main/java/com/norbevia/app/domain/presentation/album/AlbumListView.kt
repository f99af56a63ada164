/*
 * Album list contract: the request that selects the albums, a reload trigger and item clicks come
 * in; list display and opening an album item go out.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import io.reactivex.Observable

interface AlbumListView : View {
    val request: GetAlbumListRequest
    val reloadTrigger: Observable<Unit>
    val itemClickTrigger: Observable<AlbumList.Item>

    fun displayList(list: AlbumList)
    fun openAlbum(request: AlbumList.Item)
}
