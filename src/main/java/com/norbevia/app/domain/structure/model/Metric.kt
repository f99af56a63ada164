/*
 * Models a named measurement with its unit and a list of timestamped numeric entries.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class Metric(
    val id: String,
    val name: String,
    val unit: String,
    val entries: List<Entry>
) {
    data class Entry(
        val id: String,
        val value: Double,
        val created: Date
    )
}
