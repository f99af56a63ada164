/*
 * Shows progress items through streak, header and entry binders given to BinderAdapter; streak
 * rows report share requests and entry rows report clicks through separate callbacks.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.task.ProgressView.Item
import com.norbevia.app.presentation.front.adapter.binder.progress.ProgressEntryBinder
import com.norbevia.app.presentation.front.adapter.binder.progress.ProgressHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.progress.ProgressStreaksBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class ProgressListAdapter(
  onClick: (Item.Entry) -> Unit,
  onShareStreaks: (Item.Streak) -> Unit
) : BinderAdapter<Item>(
  ProgressStreaksBinder(onShareStreaks),
  ProgressHeaderBinder(),
  ProgressEntryBinder(onClick)
)
