/*
 * Immutable data holding one resource's title, creation time and URL, all kept as plain strings.
 */
package com.norbevia.app.data.api.dto.model

data class ResourceItem(
    val resource_title: String,
    val created_at: String,
    val resource_url: String,
)
