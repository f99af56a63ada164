/*
 * Groups a list of resources under one folder title, keyed by member_id in snake_case.
 */
package com.norbevia.app.data.api.dto.model

data class FolderListItemDTO(

    val member_id: String,
    val folder_title: String,
    val resources: java.util.ArrayList<ResourceItem>
)
