/*
 * Names the community to delete by a single integer id.
 */
package com.norbevia.app.domain.structure.request

data class DeleteCommunityRequest(val id: Int)
