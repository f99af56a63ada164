/*
 * A user's notification switches and an optional time given as hours and minutes; initialTime may
 * be null.
 */
package com.norbevia.app.domain.structure.model

data class UserNotifications(
    val allowPushes: Boolean,
    val allowEmails: Boolean,
    val allowMorningNotifications: Boolean,
    val allowMessageNotifications: Boolean,
    val allowCommunityNotifications: Boolean,
    val initialTime: Time?
) {
    data class Time(val hours: Int, val minutes: Int)
}
