/*
 * Named group of clients, each with id, name and optional avatar.
 */
package com.norbevia.app.data.api.dto.model

data class ClientGroupItemDTO(val name: String, val clients: List<Client>) {
    data class Client(val id: String, val name: String, val avatarUrl: String?)
}
