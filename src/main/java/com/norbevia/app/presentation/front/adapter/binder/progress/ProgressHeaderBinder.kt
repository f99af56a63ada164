/*
 * Binds a month header in the progress list by writing the item's month text into the title
 * TextView; no other view is touched and no click handling is set.
 */
package com.norbevia.app.presentation.front.adapter.binder.progress

import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ProgressHeaderBinder : BaseAdapterBinder<ProgressView.Item.Header>(
    ProgressView.Item.Header::class,
    R.layout.item_progress_header
) {

    override fun onBind(
        view: View,
        position: Int,
        item: ProgressView.Item.Header
    ) {

        view.findViewById<TextView>(R.id.title).apply {
            text = item.month
        }

    }

}
