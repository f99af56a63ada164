/*
 * Bundles an id, member id, event date string and program item type.
 */
package com.norbevia.app.domain.structure.request

data class AssignTaskRequest(
    val id: Int,
    val member_id: Int,
    val event_date: String,
    val program_item_type: String
)
