/*
 * Maps a metric with all its measurements, each converted by MetricEntryMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MetricDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.Metric

class MetricMapper : Mapper<MetricDTO, Metric> {

    override fun MetricDTO.map(): Metric {
        // A null unit becomes an empty string, so the domain unit is never null.
        return Metric(
            id = id,
            name = name,
            unit = unit ?: "",
            entries = measurements.map(MetricEntryMapper())
        )
    }
}
