/*
 * Wraps a UserNotifications value as the whole body of the request.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.UserNotifications

data class UpdateNotificationsRequest(val notifications: UserNotifications)
