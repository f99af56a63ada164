/*
 * Shows a user's notification preferences as switches and exposes each preference as an RxJava
 * BehaviorSubject that the injected presenter receives through this view.
 * showNotificationSelection first sets the switches from the stored settings. It then emits the
 * same values into the subjects and only then attaches listeners that emit every later toggle.
 * Because a BehaviorSubject keeps its latest value, an observer that subscribes after an emission
 * still receives that value.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityNotificationManagerBinding
import com.norbevia.app.domain.presentation.notifications.NotificationSettingsPresenter
import com.norbevia.app.domain.presentation.notifications.NotificationsView
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.presentation.front.base.BaseActivity
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject

class NotificationSettingsActivity : BaseActivity<ActivityNotificationManagerBinding>(), NotificationsView {
    private val presenter: NotificationSettingsPresenter by inject()

    /**
     * Carries an optional hour-and-minute pair; nothing in this class emits into it.
     */
    override val timeNotificationsSendTrigger: BehaviorSubject<Optional<Pair<Int, Int>>> = BehaviorSubject.create()
    override val emailNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val pushNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val dailyCheckInSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val messageNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val communityNotificationsTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()

    override fun onCreated() {
        binding.toolbarTitle.text = getString(R.string.profile_notifications_title)
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // The presenter receives this view here, after the toolbar title and back button are set
        // up.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_notification_manager
    }

    override fun showNotificationSelection(notifications: UserNotifications) {
        binding.switchPush.isChecked = notifications.allowPushes
        binding.switchEmails.isChecked = notifications.allowEmails
        binding.switchCommunityNotifications.isChecked = notifications.allowCommunityNotifications
        // A null morning or message flag leaves that switch as it is and, below, emits nothing for
        // it, so its subject keeps whatever value it held before.
        notifications.allowMorningNotifications?.let { binding.switchDailyCheckins.isChecked = it }
        notifications.allowMessageNotifications?.let { binding.switchMessageNotifications.isChecked = it }

        // The stored values are pushed into the subjects explicitly, because setting isChecked
        // above fires no listener on the first call.
        pushNotificationsSendTrigger.onNext(notifications.allowPushes)
        emailNotificationsSendTrigger.onNext(notifications.allowEmails)
        notifications.allowMorningNotifications?.let { dailyCheckInSendTrigger.onNext(it) }
        notifications.allowMessageNotifications?.let { messageNotificationsSendTrigger.onNext(it) }
        communityNotificationsTrigger.onNext(notifications.allowCommunityNotifications)

        // The listeners are attached after the switches are set, so the initial values are not
        // emitted twice on the first call; after that, each user toggle emits its new state, e.g.
        // turning push off emits false.
        binding.switchPush.setOnCheckedChangeListener { _, isChecked -> pushNotificationsSendTrigger.onNext(isChecked) }
        binding.switchEmails.setOnCheckedChangeListener { _, isChecked -> emailNotificationsSendTrigger.onNext(isChecked) }
        binding.switchDailyCheckins.setOnCheckedChangeListener { _, isChecked -> dailyCheckInSendTrigger.onNext(isChecked) }
        binding.switchMessageNotifications.setOnCheckedChangeListener { _, isChecked ->
            messageNotificationsSendTrigger.onNext(isChecked)
        }
        binding.switchCommunityNotifications.setOnCheckedChangeListener { _, isChecked ->
            communityNotificationsTrigger.onNext(isChecked)
        }
    }
}
