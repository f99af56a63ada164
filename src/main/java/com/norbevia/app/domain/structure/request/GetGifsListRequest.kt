/*
 * Holds a GIF search query, a result limit of 30 by default, and a position string.
 */
package com.norbevia.app.domain.structure.request

data class GetGifsListRequest(
  val searchQuery: String = "",
  val limit: Int = 30,
  val position: String = ""
)
