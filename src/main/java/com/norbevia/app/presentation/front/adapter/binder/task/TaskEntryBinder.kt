/*
 * Fills an item_task_entry row for one TaskListView.Item.Entry. The title comes from the entry's
 * origin, and the icon depends on what kind of origin it is. The background, status icon, status
 * tint and status end margin all depend on the entry's status. Task origins load a remote vector
 * icon through GlideToVectorYou and tint it with the theme's colorPrimary once it is ready, while
 * lesson and workout origins use fixed drawables. Clicks go to onClick, except for locked entries
 * that are not workouts, whose listener is cleared.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.paintColor
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener

class TaskEntryBinder(private val onClick: (TaskListView.Item.Entry<*>) -> Unit) :
    BaseAdapterBinder<TaskListView.Item.Entry<*>>(
        itemClass = TaskListView.Item.Entry::class,
        layoutId = R.layout.item_task_entry
    ) {
    override fun onBind(view: View, position: Int, item: TaskListView.Item.Entry<*>) {
        view.findViewById<TextView>(R.id.title).text = item.origin.title
        when (val origin = item.origin) {
            is TaskList.Item.Task -> {
                // Loading from origin.iconUrl is asynchronous, so the colorPrimary tint is applied
                // in onResourceReady, after the vector has been placed in the icon view.
                GlideToVectorYou.init().with(view.context).withListener(
                    object : GlideToVectorYouListener {
                        override fun onResourceReady() {
                            view.findViewById<ImageView>(R.id.icon).paintColor(
                                view.context.getAttributeColor(R.attr.colorPrimary)
                            )
                        }

                        // If the load fails, the icon view is left as it was, with no tint applied
                        // and no fallback drawable set.
                        override fun onLoadFailed() = Unit
                    }
                ).load(Uri.parse(origin.iconUrl), view.findViewById<ImageView>(R.id.icon))
            }
            is TaskList.Item.Lesson -> {
                view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_resources_lessons)
            }
            is TaskList.Item.Workout -> {
                view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_resources_workout)
            }
        }
        when (item.status) {
            TaskListView.Status.NONE -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_forward)
                view.findViewById<ImageView>(R.id.status).setResourceColor(R.color.text_disabled)
            }
            TaskListView.Status.LOCKED -> {
                view.setBackgroundResource(R.drawable.background_task_locked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_forward)
                view.findViewById<ImageView>(R.id.status).setResourceColor(R.color.text_disabled)
            }
            TaskListView.Status.TODO -> {
                view.setBackgroundResource(R.drawable.background_task_unknown)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_forward)
                view.findViewById<ImageView>(R.id.status).setResourceColor(R.color.primary_default)
            }
            TaskListView.Status.DONE -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_task_done)
                view.findViewById<ImageView>(R.id.status).setAttributeColor(R.attr.colorPrimary)
            }
            TaskListView.Status.UNDONE -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_task_undone)
                view.findViewById<ImageView>(R.id.status).setAttributeColor(R.attr.colorPrimary)
            }
            TaskListView.Status.UNKNOWN -> {
                view.setBackgroundResource(R.drawable.background_task_marked)
                view.findViewById<ImageView>(R.id.status).setImageResource(R.drawable.icon_task_unknown)
                view.findViewById<ImageView>(R.id.status).setResourceColor(R.color.background_tertiary)
            }
        }
        view.findViewById<ImageView>(R.id.status).updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = view.findViewById<ImageView>(R.id.status).context.resources.getDimensionPixelSize(
                if (item.status == TaskListView.Status.TODO || item.status == TaskListView.Status.LOCKED || item.status == TaskListView.Status.NONE)
                    R.dimen.margin_3x
                else
                    R.dimen.margin_4x
            )
        }
        // Locked entries stay clickable only when their origin is a workout. Any other locked
        // entry gets a null listener, which also replaces any listener set on this view earlier.
        if (item.status != TaskListView.Status.LOCKED) {
            view.setOnClickListener { onClick(item) }
        } else {
            if (item.origin is TaskList.Item.Workout) {
                view.setOnClickListener { onClick(item) }
            } else {
                view.setOnClickListener(null)
            }
        }
    }
}
