/*
 * Shows progress in an item_task_header row by formatting doneCount and allCount, in that order,
 * into the actions_count string and writing it to the count TextView. Nothing else in the header
 * is bound.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class TaskHeaderBinder : BaseAdapterBinder<TaskListView.Item.Header>(
    itemClass = TaskListView.Item.Header::class,
    layoutId = R.layout.item_task_header
) {
    override fun onBind(view: View, position: Int, item: TaskListView.Item.Header) {
        view.findViewById<TextView>(com.norbevia.coachkav.R.id.count).text = view.context.getString(
            R.string.actions_count,
            item.doneCount,
            item.allCount
        )
    }
}
