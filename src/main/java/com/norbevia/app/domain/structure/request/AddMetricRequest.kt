/*
 * Pairs a value for one metric on one calendar day with the originating metric list request.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric

data class AddMetricRequest(
    val metric: Metric,
    val day: CalendarDay,
    val value: Double,
    val origin: GetMetricListRequest
)
