/*
 * Converts a notification-settings update request into its wire DTO. Each allow flag is copied
 * into the nested notifications DTO, which profile updates also use, and the optional start time
 * is formatted as zero-padded hours and minutes.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.request.UpdateNotificationsRequestDTO
import com.norbevia.app.data.api.dto.request.UpdateProfileRequestDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.request.UpdateNotificationsRequest

class UpdateNotificationSettingsRequestMapper : Mapper<UpdateNotificationsRequest, UpdateNotificationsRequestDTO> {

    /**
     * A time of 7 hours and 5 minutes becomes "07:05", and a null time stays null.
     */
    override fun UpdateNotificationsRequest.map(): UpdateNotificationsRequestDTO = UpdateNotificationsRequestDTO(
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
