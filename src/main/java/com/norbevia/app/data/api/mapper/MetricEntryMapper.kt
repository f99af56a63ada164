/*
 * Maps one measurement of a metric, parsing its date string with ApiDates.parseDate into the
 * entry's created time while copying id and value unchanged.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Metric

class MetricEntryMapper : Mapper<MetricDTO.EntryDTO, Metric.Entry> {

    override fun MetricDTO.EntryDTO.map(): Metric.Entry {
        return Metric.Entry(
            id = id,
            value = value,
            created = ApiDates.parseDate(date)
        )
    }
}
