/*
 * Supplies the item_task_empty layout for TaskListView.Item.Empty entries. The layout is shown
 * exactly as inflated, because onBind sets nothing on it.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class TaskEmptyBinder : BaseAdapterBinder<TaskListView.Item.Empty>(
    itemClass = TaskListView.Item.Empty::class,
    layoutId = R.layout.item_task_empty
) {
    override fun onBind(view: View, position: Int, item: TaskListView.Item.Empty) = Unit
}
