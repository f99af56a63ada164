package com.norbevia.app.data.api.dto.model

/**
 * A client in the coach's compliance list; clients without compliance data carry none.
 */
data class ClientListComplianceItemDTO(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val compliance: ClientDTO.ComplianceDTO?
)
