/*
 * Drives the account profile screen by wiring view triggers and five injected operations into Rx
 * pipelines once a view subscribes. The profile and timezone list are loaded together and held in
 * two BehaviorSubjects, and the screen is redrawn from them whenever either one changes. Avatar
 * uploads and profile updates push the profile they return back into the same profile subject, so
 * each server result refreshes the screen and becomes the baseline for the next change check.
 * Notification and timezone inputs are combined into an UpdateProfileRequest that is sent only
 * when it differs from the current profile, at most about one every 500 ms. Timezone values are
 * compared in consecutive pairs through buffer(2, 1), so only an actual change shows the restart
 * dialog, and restart itself runs three seconds after restartClickTrigger fires.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.trackWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TimezoneList
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.ChangeAvatarRequest
import com.norbevia.app.domain.structure.request.UpdateProfileRequest
import io.reactivex.Observable
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ProfilePresenter(
        getTimezoneListOperation: Operation<Unit, TimezoneList>,
        getProfileOperation: Operation<Unit, UserProfile>,
        updateProfileOperation: Operation<UpdateProfileRequest, UserProfile>,
        changeAvatarOperation: Operation<ChangeAvatarRequest, UserProfile>,
        logoutOperation: Operation<Unit, Unit>
) : Presenter<ProfileView>() {
    //-----------------------------------------------------------------------------------------
    // Fields
    //-----------------------------------------------------------------------------------------

    private val getTimezoneListOperation = getTimezoneListOperation
    private val getProfileOperation = getProfileOperation
    private val updateProfileOperation = updateProfileOperation
    private val changeAvatarOperation = changeAvatarOperation
    private val logoutOperation = logoutOperation

    //-----------------------------------------------------------------------------------------
    // Presenter
    //-----------------------------------------------------------------------------------------
    
    override fun onSubscribed(view: ProfileView) {
        // This is the shared profile state: it is written by the initial load, by avatar uploads
        // and by update results, and read by the display pipeline and by the update pipeline, both
        // as a combineLatest input and through withLatestFrom. Because that input rebuilds the
        // request on each new profile, a reply that matches the request yields a pair the change
        // filter drops. For example, if push is toggled from true to false and the server returns
        // false, nothing more is sent.
        val profileSubject = BehaviorSubject.create<UserProfile>()
        // Only the load below writes this subject. As a BehaviorSubject it keeps the last list, so
        // later profile emissions can still be combined with it.
        val timezoneListSubject = BehaviorSubject.create<TimezoneList>()

        //Display profile
        Observables.combineLatest(profileSubject, timezoneListSubject)
                .subscribe {
                    // This runs only once both subjects hold a value, then again on every new
                    // profile or list, for example after an avatar upload returns. Both calls get
                    // the same pair, with the arguments in swapped order.
                    view.displayProfile(it.first, it.second)
                    view.displayTimezones(it.second, it.first)
                }
                .disposedBy(view)

        //Load profile and timezones
        Observables.combineLatest(
                getProfileOperation.invoke(Unit),
                getTimezoneListOperation.invoke(Unit))
                .runWith(view, true, true, true)
                .subscribe {
                    // The profile is pushed before the list. On the first load the display stays
                    // silent at this step, because the list subject is still empty, and fires once
                    // the list is pushed next.
                    profileSubject.onNext(it.first)
                    timezoneListSubject.onNext(it.second)
                }
                .disposedBy(view)

        //Avatar upload
        view.avatarSendTrigger
                .map { ChangeAvatarRequest(it) }
                .flatMap { changeAvatarOperation.invoke(it).runWith(view, true, true, true) }
                .subscribe(profileSubject::onNext)
                .disposedBy(view)

        //Restart on timezone change
        view.timezoneSendTrigger
                .buffer(2, 1)
                .filter { it.first() != it.last() }
                .subscribe { view.showRestartDialog() }
                .disposedBy(view)

        //Changes updates
        Observable.combineLatest(view.pushNotificationsSendTrigger
        , view.emailNotificationsSendTrigger
        , view.timeNotificationsSendTrigger
        , view.timezoneSendTrigger
        , view.automaticTimezoneSendTrigger
        , profileSubject,
                Function6<Boolean, Boolean, Optional<Pair<Int, Int>>, TimeZone, Boolean, UserProfile, UpdateProfileRequest>
                { allowPushNotifications, allowEmailNotifications, time, timezone, automaticTimezone, profile ->
                    UpdateProfileRequest(
                            timezone,
                            automaticTimezone,
                            UserNotifications(
                                    allowPushNotifications,
                                    allowEmailNotifications,
                                    profile.notifications.allowMorningNotifications,
                                    profile.notifications.allowMessageNotifications,
                                    profile.notifications.allowCommunityNotifications,
                                    time.value?.let { UserNotifications.Time(it.first, it.second) }))
                })
                .withLatestFrom(profileSubject)
                .filter { (request, profile) -> profile.timezone != request.timezone ||
                        profile.automaticTimezone != request.automaticTimezone||
                        profile.notifications != request.notifications }
                .distinctUntilChanged()
                .throttleLatest(500, TimeUnit.MILLISECONDS).observeOn(view.scheduler)
                .flatMap { updateProfileOperation.invoke(it.first).runWith(view, true, true) }
                .subscribe(profileSubject::onNext)
                .disposedBy(view)

        //Logout
        view.logoutClickTrigger
                .flatMap { logoutOperation.invoke(Unit).runWith(view, true, true) }
                .subscribe { view.close() }
                .disposedBy(view)

        //Restart after delay
        view.restartClickTrigger
                .flatMap { Observable.just(Unit).delay(3, TimeUnit.SECONDS).trackWith(view) }
                .subscribe { view.restart() }
                .disposedBy(view)
    }
}
