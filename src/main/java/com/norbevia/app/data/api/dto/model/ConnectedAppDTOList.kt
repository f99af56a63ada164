/*
 * Outside apps by name, each flagged as connected or not.
 */
package com.norbevia.app.data.api.dto.model

data class ConnectedAppDTOList(val result: List<Item>) {
    data class Item(val app: String, val connected: Boolean)
}
