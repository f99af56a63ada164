/*
 * Chooses a resource list by Type, which is LESSONS by default, with an optional list item and
 * user ID.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.ResourceList

data class GetResourceListRequest(
  val type: Type = Type.LESSONS,
  val list: ResourceList.Item? = null,
  val user_id: String? = ""
) {
  enum class Type {
    LESSONS, OTHER, LESSONS_FAVORITE, FOLDERS_RESOURCE, WORKOUT,
  }
}
