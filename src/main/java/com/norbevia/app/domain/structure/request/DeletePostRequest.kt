/*
 * Names the post to delete by a single integer post id.
 */
package com.norbevia.app.domain.structure.request

data class DeletePostRequest(
    val postId: Int
)
