/*
 * Performance to save for an exercise; set defaults to 1 and the event date is optional.
 */
package com.norbevia.app.domain.structure.request

data class SavePerformanceRequest(
    val userId: String?,
    val id: String,
    val performance: String,
    val set: Int = 1,
    val eventDate: String? = null
)
