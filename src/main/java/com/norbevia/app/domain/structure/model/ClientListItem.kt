/*
 * Serializable client list row; unlike Client, its compliance and progress are nullable.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class ClientListItem(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val compliance: Client.Compliance?,
    val progress: IntRange?
) : Serializable
