/*
 * Holds resource items that can nest their own child items through each item's list.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

/**
 * The default is an empty mutable list, but callers may still pass null.
 */
data class ResourceList(val items: MutableList<Item>? = mutableListOf()) {
    data class Item(
        val id: String,
        val title: String,
        val folder_title: String? = "",
        val list: List<Item>? = emptyList(),
        val created: Date?,
        val isUnread: Boolean,
        val hasAttachments: Boolean,
        val attachmentUrl: String? = null,
        val isFavorite: Boolean?
    )
}
