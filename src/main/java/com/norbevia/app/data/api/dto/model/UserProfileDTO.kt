/*
 * Immutable profile record with nested notification settings and an optional member entry; its id
 * is a String, unlike the Int id in UserDTO.
 */
package com.norbevia.app.data.api.dto.model

data class UserProfileDTO(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String?,
    val timezone: String,
    val automaticTimeZoneSetup: Boolean,
    val notifications: NotificationsDTO,
    val member: Member?
) {
    /**
     * Email and time may be null, while push and the three use_ flags are non-null Booleans.
     */
    data class NotificationsDTO(
        val push: Boolean,
        val email: Boolean?,
        val time: String?,
        val use_morning_notification: Boolean,
        val use_message_notification: Boolean,
        val use_community_notification: Boolean
    )

    /**
     * Both this field and the profile's member entry are nullable, so either level can be absent.
     */
    data class Member(
        val account_disabled_at: String?
    )
}
