/*
 * Identifies which post's comments to fetch, using numeric post and user IDs.
 */
package com.norbevia.app.domain.structure.request

data class GetPostCommentsRequest(
  val postId: Int,
  val userId: Int,
)
