/*
 * Pairs a user with a community, and joinCommunity flags whether to join.
 */
package com.norbevia.app.domain.structure.request

data class ManageUserInCommunityRequest(
    val userId: Int,
    val communityId: Int,
    val joinCommunity: Boolean
)
