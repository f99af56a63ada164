/*
 * Wraps a Post so it can appear in lists as a CommunityPostItem.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

data class PostCommentItem(override val post: Post) : CommunityPostItem
