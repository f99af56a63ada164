/*
 * Contract for the notification settings screen: the view emits one boolean stream per switch and
 * a stream for the time, and is given the stored UserNotifications to show.
 */
package com.norbevia.app.domain.presentation.notifications

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.UserNotifications
import io.reactivex.Observable

interface NotificationsView : View {
    val pushNotificationsSendTrigger: Observable<Boolean>
    val emailNotificationsSendTrigger: Observable<Boolean>
    val messageNotificationsSendTrigger: Observable<Boolean>
    val dailyCheckInSendTrigger: Observable<Boolean>
    val communityNotificationsTrigger: Observable<Boolean>
    /**
     * The time as a pair of ints, wrapped in Optional so the stream can also carry no time at all.
     */
    val timeNotificationsSendTrigger: Observable<Optional<Pair<Int, Int>>>

    fun showNotificationSelection(notifications: UserNotifications)
}
