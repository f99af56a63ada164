/*
 * Immutable data holding one progress list item with nested statistics counts and dated history
 * entries.
 */
package com.norbevia.app.data.api.dto.model

data class ProgressListItemDTO(
    val id: String,
    val imperative: String?,
    val title: String?,
    val text: String,
    val icon: String,
    val start: String,
    val end: String,
    val statistics: StatisticsDTO,
    val history: List<HistoryDTO>
) {
    /**
     * Holds raw counts; nothing here checks done against total.
     */
    data class StatisticsDTO(val done: Int, val total: Int)
    data class HistoryDTO(val date: String, val status: String)
}
