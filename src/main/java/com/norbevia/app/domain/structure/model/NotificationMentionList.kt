/*
 * Mention notifications; every field is nullable and defaults to null.
 */
package com.norbevia.app.domain.structure.model

data class NotificationMentionList(
    val id: Int? = null,
    val organization_id: Int? = null,
    val mentioned: List<MentionedPost>? = null
)
