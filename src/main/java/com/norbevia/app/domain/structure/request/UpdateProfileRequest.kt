/*
 * Bundles a timezone, whether it is set automatically, and notification settings into one request.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.UserNotifications

import java.util.TimeZone

data class UpdateProfileRequest(
    val timezone: TimeZone,
    val automaticTimezone: Boolean,
    val notifications: UserNotifications
)
