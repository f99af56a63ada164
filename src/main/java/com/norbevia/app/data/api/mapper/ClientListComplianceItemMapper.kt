package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientListComplianceItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ClientListItem

/**
 * Progress runs from done to all, as in ClientMapper; without compliance data both stay null.
 */
class ClientListComplianceItemMapper : Mapper<ClientListComplianceItemDTO, ClientListItem> {
    /**
     * The IntRange pairs the two counts: done 3 of all 5 gives 3..5, and done above all gives an
     * empty range.
     */
    override fun ClientListComplianceItemDTO.map() = ClientListItem(
        id,
        name,
        avatarUrl,
        compliance?.type?.map(ClientComplianceMapper()),
        compliance?.let { IntRange(it.done, it.all) }
    )
}
