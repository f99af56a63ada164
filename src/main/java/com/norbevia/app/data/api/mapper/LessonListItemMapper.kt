/*
 * Maps an API lesson to a resource list item dated by its first occurrence in the active program.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.TimeZones

class LessonListItemMapper : Mapper<LessonListItemDTO, ResourceList.Item> {

    /**
     * The day string in lessonFirstOccurrenceInActiveProgram is parsed by ApiDates.parseDay and
     * converted to a Date using the UTC zone rather than the device's zone.
     */
    override fun LessonListItemDTO.map(): ResourceList.Item {
        // Unread and attachment flags are always false here, whatever the server holds.
        return ResourceList.Item(
            id = id,
            title = title,
            created = ApiDates.parseDay(lessonFirstOccurrenceInActiveProgram).toDate(TimeZones.UTC),
            isUnread = false,
            hasAttachments = false,
            isFavorite = favorite,
        )
    }
}
