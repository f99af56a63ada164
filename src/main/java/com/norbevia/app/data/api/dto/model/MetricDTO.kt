/*
 * Named metric with an optional unit and its dated numeric measurement entries.
 */
package com.norbevia.app.data.api.dto.model

data class MetricDTO(
    val id: String,
    val name: String,
    val unit: String?,
    val measurements: List<EntryDTO>
) {
    data class EntryDTO(val id: String, val value: Double, val date: String)
}
