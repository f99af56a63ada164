/*
 * Conversation rows. An Item's last content, last date, unread flag and done flag are var, so
 * those fields can change on the same object.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class ConversationList(val items: List<Item>) {
    data class Item(
        val id: String,
        val name: String,
        val avatarUrl: String,
        var lastContent: String,
        var lastDate: Date,
        var isUnread: Boolean,
        val isFollowUp: Boolean,
        var isDone: Boolean
    )
}
