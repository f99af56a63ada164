/*
 * Converts one progress-history DTO entry into the domain history record by parsing its date
 * string into a day and translating its status through a task-status mapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ProgressListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ProgressList

class ProgressListHistoryMapper : Mapper<ProgressListItemDTO.HistoryDTO, ProgressList.History> {

    /**
     * Created on first use and then reused for every entry this instance maps.
     */
    private val taskStatusMapper: TaskStatusMapper by lazy { newTaskStatusMapper() }

    override fun ProgressListItemDTO.HistoryDTO.map() = ProgressList.History(
        day = ApiDates.parseDay(date),
        status = status.map(taskStatusMapper)
    )

}
