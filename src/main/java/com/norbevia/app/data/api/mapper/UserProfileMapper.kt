/*
 * Builds the domain user profile from its DTO. It joins the first and last names with a space and
 * marks the account disabled when a disable timestamp is present. It also reads the notification
 * settings, treating a missing email flag as false and parsing the optional time.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.UserProfileDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import java.util.TimeZone

class UserProfileMapper : Mapper<UserProfileDTO, UserProfile> {

    /**
     * When automatic setup is on, the device's default zone is used and the stored zone name is
     * ignored.
     */
    override fun UserProfileDTO.map() = UserProfile(
        id = id,
        name = firstName + " " + lastName,
        email = email,
        avatar = avatarUrl,
        automaticTimezone = automaticTimeZoneSetup,
        timezone = if (automaticTimeZoneSetup) TimeZone.getDefault() else TimeZone.getTimeZone(timezone),
        accountDisabled = member?.account_disabled_at != null,
        notifications = UserNotifications(
            allowPushes = notifications.push,
            allowEmails = notifications.email ?: false,
            allowMorningNotifications = notifications.use_morning_notification,
            allowMessageNotifications = notifications.use_message_notification,
            allowCommunityNotifications = notifications.use_community_notification,
            initialTime = notifications.time?.let {
                // Expects "HH:MM", so "08:30" gives 8 hours and 30 minutes.
                val data = it.split(":")
                UserNotifications.Time(hours = data[0].toInt(), minutes = data[1].toInt())
            }
        )
    )

}
