/*
 * Loads the user profile, shows its notification settings and sends an update request whenever a
 * setting changes. The loaded profile is pushed into a subject that both the display subscription
 * and the update stream read. Every subscription is tied to the view through disposedBy, so they
 * all stop together.
 */
package com.norbevia.app.domain.presentation.notifications

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.UpdateNotificationsRequest
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

class NotificationSettingsPresenter(
    private val getProfileOperation: Operation<Unit, UserProfile>,
    private val updateProfileOperation: Operation<UpdateNotificationsRequest, UserProfile>
) : Presenter<NotificationsView>() {

    override fun onSubscribed(view: NotificationsView) {
        // A BehaviorSubject hands its latest profile to any later subscriber, so the combine below
        // still sees a profile emitted before it subscribed.
        val profileSubject = BehaviorSubject.create<UserProfile>()

        profileSubject.subscribe {
            view.showNotificationSelection(it.notifications)
        }.disposedBy(view)

        getProfileOperation(Unit)
            .runWith(view, true, true, true)
            .map { profileSubject.onNext(it) }
            .subscribe()
            .disposedBy(view)

        // Emits nothing until all six sources have produced a value, so no request goes out before
        // the profile loads.
        Observables.combineLatest(
            view.pushNotificationsSendTrigger,
            view.emailNotificationsSendTrigger,
            view.messageNotificationsSendTrigger,
            view.dailyCheckInSendTrigger,
            profileSubject,
            view.communityNotificationsTrigger
        ) { push, email, message, dailyCheckIn, profile, community ->
            val notifications = UserNotifications(
                allowPushes = push,
                allowMorningNotifications = dailyCheckIn,
                allowCommunityNotifications = community,
                allowMessageNotifications = message,
                allowEmails = email,
                initialTime = profile.notifications.initialTime
            )

            UpdateNotificationsRequest(notifications)
        }.concatMap {
            // One update at a time: each carries every setting, so one landing late would undo a later change.
            updateProfileOperation(it).runWith(view, true, false)
        }.subscribe().disposedBy(view)
    }
}
