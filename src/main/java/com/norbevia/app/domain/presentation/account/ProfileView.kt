/*
 * Profile screen contract: each setting change arrives on its own send trigger, logout and restart
 * each have a click trigger, and display calls show the profile together with the timezone list.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TimezoneList
import com.norbevia.app.domain.structure.model.UserProfile
import io.reactivex.Observable
import java.util.TimeZone

interface ProfileView : View {
    /**
     * Emits the new avatar as base64.
     */
    val avatarSendTrigger: Observable<String>
    /**
     * Carries a zone, while automaticTimezoneSendTrigger carries only an on or off flag.
     */
    val timezoneSendTrigger: Observable<TimeZone>
    val pushNotificationsSendTrigger: Observable<Boolean>
    val emailNotificationsSendTrigger: Observable<Boolean>
    val automaticTimezoneSendTrigger: Observable<Boolean>
    /**
     * (hours, minutes) of the daily notification; empty turns it off.
     */
    val timeNotificationsSendTrigger: Observable<Optional<Pair<Int, Int>>>
    /**
     * Carries a Boolean like the other notification toggles, but its name has no Send in it.
     */
    val communityNotificationsTrigger: Observable<Boolean>
    val logoutClickTrigger: Observable<Unit>
    val restartClickTrigger: Observable<Unit>

    /**
     * displayProfile and displayTimezones take the same two values in opposite order, so check the
     * argument order when calling either one.
     */
    fun displayProfile(profile: UserProfile, timezones: TimezoneList)
    fun displayTimezones(timezones: TimezoneList, profile: UserProfile)
    fun showRestartDialog()
    fun restart()
    fun close()
}
