/*
 * A user's profile: identity, avatar, time zone with an automatic flag, disabled state and
 * notification settings.
 */
package com.norbevia.app.domain.structure.model

import java.util.TimeZone

data class UserProfile(
    val id: String,
    val name: String,
    val email: String,
    val avatar: String?,
    val timezone: TimeZone,
    val automaticTimezone: Boolean,
    val accountDisabled: Boolean,
    val notifications: UserNotifications
)
