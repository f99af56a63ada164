/*
 * Identifies a community by one integer id for fetching its users.
 */
package com.norbevia.app.domain.structure.request

data class GetCommunityUsersRequest(val id: Int)
