/*
 * Feature names, each with whether the user is granted it.
 */
package com.norbevia.app.data.api.dto.model

data class PermissionListDTO(val result: List<Item>) {
    data class Item(val feature: String, val permission: Boolean)
}
