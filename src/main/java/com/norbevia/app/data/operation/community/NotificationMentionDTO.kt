package com.norbevia.app.data.operation.community

/**
 * The signed-in user's mention notifications, each listing the posts that mention them.
 */
data class NotificationMentionDTO(val notifications: List<NotificationsDTO>?)
