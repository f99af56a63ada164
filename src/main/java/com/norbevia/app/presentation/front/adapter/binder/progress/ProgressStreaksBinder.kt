/*
 * Binds the current-streak card. The streak count goes into one TextView and two fixed string
 * resources label it, while only the share icon, not the whole card, forwards the item to the
 * onClick callback.
 */
package com.norbevia.app.presentation.front.adapter.binder.progress

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ProgressStreaksBinder(
    private val onClick: (ProgressView.Item.Streak) -> Unit
) : BaseAdapterBinder<ProgressView.Item.Streak>(
    ProgressView.Item.Streak::class,
    R.layout.progress_item_streaks
) {

    override fun onBind(
        view: View,
        position: Int,
        item: ProgressView.Item.Streak
    ) {

        // The count is shown as the result's toString, with no number formatting.
        view.findViewById<TextView>(R.id.daysInARow).text = item.result.toString()
        view.findViewById<TextView>(R.id.days).text = view.context.getString(R.string.days_in_a_row)
        view.findViewById<TextView>(R.id.title).text = view.context.getString(R.string.current_streak)

        view.findViewById<ImageView>(R.id.shareStreaks).setOnClickListener {
            onClick(item)
        }

    }

}
