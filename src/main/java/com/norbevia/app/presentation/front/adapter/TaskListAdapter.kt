/*
 * Shows the task list through header, empty and entry binders given to BinderAdapter; only the
 * entry binder gets the click callback, which takes entries of any type argument.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.presentation.front.adapter.binder.task.TaskEmptyBinder
import com.norbevia.app.presentation.front.adapter.binder.task.TaskEntryBinder
import com.norbevia.app.presentation.front.adapter.binder.task.TaskHeaderBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class TaskListAdapter(
  onClick: (TaskListView.Item.Entry<*>) -> Unit
): BinderAdapter<TaskListView.Item>(
  TaskHeaderBinder(),
  TaskEmptyBinder(),
  TaskEntryBinder(onClick)
)
