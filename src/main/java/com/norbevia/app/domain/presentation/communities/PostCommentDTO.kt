/*
 * Bundles a comment's post and text. The resource defaults to null and editMode to false, but
 * userMentions must always be passed, even as null.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource

data class PostCommentDTO(
    val post: Post,
    val content: String,
    val resource: PostResource? = null,
    val editMode: Boolean = false,
    val userMentions: List<UserMention>?
)
