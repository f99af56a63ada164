/*
 * Lists mentioned posts with a single binder given to BinderAdapter, passing it the click callback
 * for each post.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.presentation.front.adapter.binder.mention.NotificationMentionBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class NotificationMentionsAdapter(
  onClick: (MentionedPost) -> Unit,
) : BinderAdapter<MentionedPost>(
  NotificationMentionBinder(onClick)
)
