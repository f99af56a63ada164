/*
 * Lists a post's attachments with one binder given to BinderAdapter, passing it the callback that
 * receives a PhotoToRemove when an attachment is removed.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.adapter.binder.community.PostAttachmentBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class PostAttachmentListAdapter(
  removeAttachment: (PhotoToRemove) -> Unit,
) : BinderAdapter<PostResource>(
  PostAttachmentBinder(removeAttachment)
)
