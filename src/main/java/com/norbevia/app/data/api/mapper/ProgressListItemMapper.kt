package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ProgressListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ProgressList

/**
 * The title falls back from imperative to title to text, as for tasks; start and end are days.
 */
class ProgressListItemMapper : Mapper<ProgressListItemDTO, ProgressList.Item> {
    /**
     * Only text is guaranteed, so it ends the chain. Done and total stay paired, so 2 of 7 becomes
     * (2, 7).
     */
    override fun ProgressListItemDTO.map() = ProgressList.Item(
        id,
        imperative ?: title ?: text,
        icon,
        Pair(statistics.done, statistics.total),
        Pair(ApiDates.parseDay(start), ApiDates.parseDay(end)),
        history.map(ProgressListHistoryMapper())
    )
}
