package com.norbevia.app.data.api.dto.request

/**
 * timezone is a tz database id; notifications.time is "HH:mm" or null.
 */
data class UpdateProfileRequestDTO(
    val timezone: String,
    val automaticTimeZoneSetup: Boolean,
    val notifications: NotificationsDTO
) {
    /**
     * time is null when no time is set; the five flags are always sent.
     */
    data class NotificationsDTO(
        val push: Boolean,
        val email: Boolean,
        val allow_message_notification: Boolean,
        val allow_morning_notification: Boolean,
        val allow_community_notification: Boolean,
        val time: String?
    )
}
