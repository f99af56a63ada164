/*
 * Builds a domain Client from a client DTO, taking the member id from the nested member object and
 * packing compliance and last-update data into Client.Details.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.Client

class ClientMapper : Mapper<ClientDTO, Client> {
    /**
     * Compliance becomes an IntRange from done to all, so done 3 and all 5 give 3..5; each update
     * day is parsed only when present and is otherwise null.
     */
    override fun ClientDTO.map() = Client(
        id,
        member.id,
        name,
        email,
        avatarUrl,
        chatThreadId,
        Client.Details(
            compliance.type.map(ClientComplianceMapper()),
            IntRange(compliance.done, compliance.all),
            metricsLastUpdate?.let { date -> ApiDates.parseDay(date) },
            messageLastUpdate?.let { date -> ApiDates.parseDay(date) },
        )
    )
}
