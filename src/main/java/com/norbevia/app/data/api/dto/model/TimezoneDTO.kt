package com.norbevia.app.data.api.dto.model

/**
 * id is a tz database id such as "Europe/Paris"; name is the label shown to the user.
 */
data class TimezoneDTO(val id: String, val name: String)
