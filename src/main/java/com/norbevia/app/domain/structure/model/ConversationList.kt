package com.norbevia.app.domain.structure.model

import java.util.Date

data class ConversationList(val items: List<Item>) {
    data class Item(
        val id: String,
        val name: String,
        val avatarUrl: String,
        val lastContent: String,
        val lastDate: Date,
        val isUnread: Boolean,
        val isFollowUp: Boolean,
        val isDone: Boolean
    )
}
