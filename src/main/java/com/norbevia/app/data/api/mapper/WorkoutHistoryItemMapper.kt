package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.WorkoutHistoryDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.TimeZones

/**
 * Workout history has no read or attachment state, so both are false and isFavorite is always
 * false.
 */
class WorkoutHistoryItemMapper : Mapper<WorkoutHistoryDTO, ResourceList.Item> {

    override fun WorkoutHistoryDTO.map(): ResourceList.Item = ResourceList.Item(
        id = id.toString(),
        title = title,
        created = ApiDates.parseDay(event_date).toDate(TimeZones.UTC),
        isUnread = false,
        hasAttachments = false,
        isFavorite = false
    )

}
