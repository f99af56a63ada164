/*
 * Builds timezone list items, resolving each tz id to a java.util.TimeZone.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TimezoneDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TimezoneList
import java.util.TimeZone

class TimezoneMapper : Mapper<TimezoneDTO, TimezoneList.Item> {
    /**
     * TimeZone.getTimeZone returns GMT for an id it does not know, rather than failing.
     */
    override fun TimezoneDTO.map() = TimezoneList.Item(id, name, TimeZone.getTimeZone(id))
}
