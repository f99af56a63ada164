/*
 * Turns a client group DTO into a grouped-list entry of type GROUP, converting each member client
 * into a list item with id, name and avatar and leaving the last two fields null.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientGroupItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem

class ClientListGroupItemMapper : Mapper<ClientGroupItemDTO, ClientListGrouped.Group> {
    override fun ClientGroupItemDTO.map() = ClientListGrouped.Group(
        name,
        ClientListGrouped.Type.GROUP,
        clients.map { client ->
            ClientListItem(
                client.id,
                client.name,
                client.avatarUrl,
                null,
                null
            )
        }
    )
}
