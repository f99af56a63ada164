/*
 * Wrapper for a list of CommunityUser values.
 */
package com.norbevia.app.domain.structure.model

data class CommunityUsersList(val items: List<CommunityUser>)
