/*
 * Identifies one resource by its ID and creation Date, with an optional user ID.
 */
package com.norbevia.app.domain.structure.request

import java.util.Date

data class GetResourceRequest(
  val userID: String = "",
  val resourceId: String,
  val created: Date,
)
