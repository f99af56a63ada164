/*
 * Binds one task row of the progress screen: icon, title, month, a counter with a two-part bar,
 * and an optional strip of last-week days rebuilt by displayLastWeek. Tapping anywhere on the row
 * passes the bound item to the onClick callback given at construction.
 */
package com.norbevia.app.presentation.front.adapter.binder.progress

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getLocale
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import java.util.Calendar

class ProgressEntryBinder(
    private val onClick: (ProgressView.Item.Entry) -> Unit
) : BaseAdapterBinder<ProgressView.Item.Entry>(
    ProgressView.Item.Entry::class,
    R.layout.item_progress_entry
) {

    override fun onBind(
        view: View,
        position: Int,
        item: ProgressView.Item.Entry
    ) {

        // The icon URL string is parsed to a Uri and loaded by GlideToVectorYou into the icon
        // ImageView.
        GlideToVectorYou
            .init()
            .with(view.context)
            .load(Uri.parse(item.data.iconUrl), view.findViewById(R.id.icon))

        view.findViewById<TextView>(R.id.title).text = item.data.title
        view.findViewById<TextView>(R.id.month).text = item.month
        // The whole last-week section is hidden when there is no list; its old day views are then
        // left in place but not visible.
        view.findViewById<LinearLayout>(R.id.lastWeek).apply {
            visibility = if (item.lastWeek != null) View.VISIBLE
            else View.GONE
        }

        item.lastWeek?.let {
            view.findViewById<LinearLayout>(R.id.lastWeekDays).apply {
                displayLastWeek(it, this)
            }
        }

        item.data.progress.apply {

            // The counter text is the progress_counter string formatted with the first and second
            // progress values.
            view.findViewById<TextView>(R.id.counter).apply {
                text = view.context.getString(
                    R.string.progress_counter,
                    first, second
                )
            }

            val filledView = view.findViewById<View>(R.id.barFilled)
            val filledPrm = (filledView.layoutParams as LinearLayout.LayoutParams)
            // With progress (3, 5) the filled view gets weight 3 and the empty view weight 5 - 3 =
            // 2; layoutParams is assigned back so the changed weight takes effect.
            filledPrm.weight = first.toFloat()
            filledView.layoutParams = filledPrm

            val gapView = view.findViewById<View>(R.id.barEmpty)
            val gapPrm = (gapView.layoutParams as LinearLayout.LayoutParams)
            gapPrm.weight = second.toFloat() - first.toFloat()
            gapView.layoutParams = gapPrm

        }

        view.setOnClickListener { onClick(item) }

    }

    private fun displayLastWeek(list: List<ProgressView.Item.EntryDay>, parent: ViewGroup) {

        // Clears day views from an earlier bind so they are not appended twice; each day is
        // inflated with attachToRoot false and then added explicitly.
        parent.removeAllViews()
        list.map {
            it to LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_progress_day, parent, false)
        }.forEach { (day, view) ->

            view.findViewById<TextView>(R.id.dayName).text = when {
                // Today's entry gets the progress_today label; other days show the short weekday
                // name in the context locale.
                day.day == CalendarDay.current() -> view.context.getString(R.string.progress_today)
                else -> {
                    day.day.toCalendar().getDisplayName(
                        Calendar.DAY_OF_WEEK, Calendar.SHORT, view.context.getLocale()
                    )
                }
            }

            view.findViewById<ImageView>(R.id.dayIcon).apply {

                val icon = when (day.status) {
                    null -> R.drawable.icon_task_empty
                    TaskStatus.DONE -> R.drawable.icon_task_done
                    TaskStatus.UNDONE -> R.drawable.icon_task_undone
                    TaskStatus.UNKNOWN -> R.drawable.icon_task_unknown
                }
                setImageResource(icon)
                // DONE and UNDONE icons are colored with the colorPrimary theme attribute; null
                // and UNKNOWN use the background_tertiary color resource.
                if (day.status == TaskStatus.DONE || day.status == TaskStatus.UNDONE) {
                    setAttributeColor(R.attr.colorPrimary)
                } else {
                    setResourceColor(R.color.background_tertiary)
                }

            }

            parent.addView(view)
        }

    }

}
