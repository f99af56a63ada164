/*
 * Lists Gif items through two binders: the item binder sends a tapped GifInfo to onClick, and the
 * header binder passes search text to searchCallback and reports close through onClose.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.presentation.front.adapter.binder.gif.GifHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.gif.GifItemBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class GifAdapter(
        onClick: (GifInfo) -> Unit,
        searchCallback: (String) -> Unit,
        onClose: () -> Unit
) : BinderAdapter<Gif>(
        GifItemBinder(onClick),
        GifHeaderBinder(
                searchCallback = searchCallback,
                onClose = onClose
        )
) {

    /**
     * Only delegates to the base binding.
     */
    override fun onBind(view: View, position: Int, item: Gif) {
        super.onBind(view, position, item)
    }

}
