package com.norbevia.app.data.api.dto.model

/**
 * A coach's client; dates are yyyy-MM-dd days and compliance.type is LOW, HIGH or AT_RISK.
 */
data class ClientDTO(
    val id: String,
    val member: MemberDTO,
    val name: String,
    val email: String,
    val avatarUrl: String?,
    val chatThreadId: String,
    val compliance: ComplianceDTO,
    val metricsLastUpdate: String?,
    val messageLastUpdate: String?
) {
    /**
     * Compliance counts are done of all; ClientListComplianceItemMapper turns them into an
     * IntRange.
     */
    data class ComplianceDTO(val type: String, val done: Int, val all: Int)
}
