/*
 * Request body nesting notification settings, the same shape used in profile updates.
 */
package com.norbevia.app.data.api.dto.request

data class UpdateNotificationsRequestDTO(val notifications: UpdateProfileRequestDTO.NotificationsDTO)
