/*
 * Converts a profile update request into its wire DTO. It sends the timezone as its ID along with
 * the automatic-timezone flag, and it sends the same notification fields and time format as the
 * notification-settings request.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.request.UpdateProfileRequestDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.request.UpdateProfileRequest

class UpdateProfileRequestMapper : Mapper<UpdateProfileRequest, UpdateProfileRequestDTO> {

    /**
     * The time is written as zero-padded hours and minutes, so 9:30 goes out as "09:30".
     */
    override fun UpdateProfileRequest.map(): UpdateProfileRequestDTO = UpdateProfileRequestDTO(
        timezone = timezone.id,
        automaticTimeZoneSetup = automaticTimezone,
        notifications = UpdateProfileRequestDTO.NotificationsDTO(
            push = notifications.allowPushes,
            email = notifications.allowEmails,
            allow_message_notification = notifications.allowMessageNotifications,
            allow_morning_notification = notifications.allowMorningNotifications,
            allow_community_notification = notifications.allowCommunityNotifications,
            time = notifications.initialTime?.let { "%02d:%02d".format(it.hours, it.minutes) }
        )
    )

}
