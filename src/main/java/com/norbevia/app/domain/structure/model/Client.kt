/*
 * Serializable client record: member id, contact details and avatar, conversation id, and Details
 * holding a compliance level, a progress range, and the days of the last metric and last message.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class Client(
    val id: String,
    val memberId: Int,
    val name: String,
    val email: String,
    val avatarUrl: String?,
    val conversationId: String,
    val details: Details
) : Serializable {
    data class Details(
        val compliance: Compliance,
        val progress: IntRange,
        val lastMetric: CalendarDay?,
        val lastMessage: CalendarDay?
    ) : Serializable

    enum class Compliance { LOW, HIGH, AT_RISK }
}
