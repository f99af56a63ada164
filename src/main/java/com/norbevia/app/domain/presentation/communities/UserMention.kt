/*
 * A Serializable pair of id and name for a mentioned user.
 */
package com.norbevia.app.domain.presentation.communities

import java.io.Serializable

data class UserMention(val id: Int, val name: String) : Serializable
