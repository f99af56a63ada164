/*
 * Serializable community member; the membership and coach flags default to false.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class CommunityUser(
    val id: Int,
    val name: String,
    val avatarUrl: String,
    val isInCommunity: Boolean = false,
    val isCoach: Boolean = false
) : Serializable
