/*
 * Shows and edits the signed-in user's profile. Every user edit (avatar, timezone,
 * automatic-timezone switch, notification switches, daily notification time) goes out on a
 * BehaviorSubject trigger for the presenter to read. The presenter in turn calls displayProfile,
 * displayTimezones, showRestartDialog, restart and close. onCreated sets up the static rows before
 * handing the view to the presenter, and onDestroying detaches it. timezoneKeys is filled by
 * displayTimezones and is what displayTimezone searches, so spinner selection works only after
 * that call.
 */
package com.norbevia.app.presentation.front.activity

import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityProfileBinding
import com.norbevia.app.domain.presentation.account.ProfilePresenter
import com.norbevia.app.domain.presentation.account.ProfileView
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TimezoneList
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.RestartDialog
import com.norbevia.app.presentation.util.extension.getLocale
import com.norbevia.app.presentation.util.extension.underline
import com.norbevia.app.presentation.util.module.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject

class ProfileActivity : BaseActivity<ActivityProfileBinding>(), ProfileView {

    private val presenter: ProfilePresenter by inject()

    /**
     * Spinner labels in sorted order; the index of a label here is its spinner position.
     */
    private val timezoneKeys = mutableListOf<String>()

    /**
     * Lazy, so binding and avatarSendTrigger are read only when the picker is first used. Picked
     * images and videos both go out as the same string trigger.
     */
    private val avatarPicker by lazy {
        ImagePicker(
            view = binding.container,
            activity = this,
            onPick = avatarSendTrigger::onNext,
            onVideoPick = avatarSendTrigger::onNext,
            onError = { message -> toast(message) }
        )
    }

    override fun getActivityLayout() = R.layout.activity_profile

    /**
     * Each trigger keeps its latest value, so a subscriber receives the current state at once.
     */
    override val restartClickTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()
    override val avatarSendTrigger: BehaviorSubject<String> = BehaviorSubject.create()
    override val timezoneSendTrigger: BehaviorSubject<TimeZone> = BehaviorSubject.create()
    override val timeNotificationsSendTrigger: BehaviorSubject<Optional<Pair<Int, Int>>> = BehaviorSubject.create()
    override val automaticTimezoneSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val emailNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val pushNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val communityNotificationsTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Lazy, so the click stream is made from the bound logout view when first read.
     */
    override val logoutClickTrigger: Observable<Unit> by lazy {
        binding.includeProfile.logout.clicks()
    }

    override fun onCreated() {
        binding.includeProfile.ivAppVersion.text = appVersionName
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.includeProfile.changePassword.underline()
        binding.includeProfile.changePassword.setOnClickListener {
            startActivity<ChangePasswordActivity>()
        }
        binding.includeProfile.pickAvatar.setOnClickListener {
            avatarPicker.open()
        }
        // Only clients get the email and notification-time rows; other users see the push switch
        // relabelled as messages.
        if (NorbeViaApplication.getInstance().isClient()) {
            listOf(
                binding.includeProfile.rowEmails,
                binding.includeProfile.rowTimeSwitch
            ).forEach { row -> row.visibility = View.VISIBLE }
            binding.includeProfile.labelPush.setText(R.string.profile_notifications_push)
        } else {
            listOf(
                binding.includeProfile.rowEmails,
                binding.includeProfile.rowTimeSwitch
            ).forEach { row -> row.visibility = View.GONE }
            binding.includeProfile.labelPush.setText(R.string.profile_notifications_messages)
        }
        // The static setup above is finished before the presenter is given this view.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        avatarPicker.processResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        avatarPicker.processPermissionResult(requestCode, permissions, grantResults)
    }

    override fun displayProfile(profile: UserProfile, timezones: TimezoneList) {
        binding.toolbarTitle.text = profile.name
        binding.includeProfile.email.text = profile.email
        Picasso.get()
            .load(profile.avatar)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
            .into(binding.includeProfile.avatar)

        // Replace the listeners with no-ops so the initial states below don't trigger sends
        listOf(
            binding.includeProfile.switchPush,
            binding.includeProfile.switchEmails,
            binding.includeProfile.switchTime,
            binding.includeProfile.switchTimezone
        ).forEach { switchView ->
            switchView.setOnCheckedChangeListener { _, _ -> }
        }


        // The time switch is on exactly when the profile has an initial notification time.
        binding.includeProfile.switchPush.isChecked = profile.notifications.allowPushes
        binding.includeProfile.switchEmails.isChecked = profile.notifications.allowEmails
        binding.includeProfile.switchTime.isChecked = profile.notifications.initialTime != null
        binding.includeProfile.switchTimezone.isChecked = profile.automaticTimezone

        // The listeners are silent now, so the seeded states are pushed here explicitly.
        pushNotificationsSendTrigger.onNext(profile.notifications.allowPushes)
        emailNotificationsSendTrigger.onNext(profile.notifications.allowEmails)
        automaticTimezoneSendTrigger.onNext(profile.automaticTimezone)

        displayTimezone(profile.timezone, timezones)
        // For non-clients, displayTime(null) hides the time row and sends an empty Optional.
        if (NorbeViaApplication.getInstance().isClient())
            displayTime(profile.notifications.initialTime)
        else
            displayTime(null)

        binding.includeProfile.switchPush.setOnCheckedChangeListener { _, isChecked ->
            pushNotificationsSendTrigger.onNext(isChecked)
        }

        binding.includeProfile.switchEmails.setOnCheckedChangeListener { _, isChecked ->
            emailNotificationsSendTrigger.onNext(isChecked)
        }

        // Turning the switch on seeds 08:00, which displayTime sends as (8, 0). Turning it off
        // sends an empty Optional.
        binding.includeProfile.switchTime.setOnCheckedChangeListener { _, isChecked ->
            val initialTime = UserNotifications.Time(8, 0)
            displayTime(if (isChecked) initialTime else null)
        }


        binding.includeProfile.switchTimezone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Clearing the default makes getDefault read the system zone again.
                // displayTimezone then leaves this switch on, because the selection equals the
                // default.
                TimeZone.setDefault(null)
                val default = TimeZone.getDefault()
                displayTimezone(default, timezones)
            }
            // Sent after displayTimezone, so the timezone trigger already holds the system zone.
            automaticTimezoneSendTrigger.onNext(isChecked)
        }
    }

    override fun displayTimezones(timezones: TimezoneList, profile: UserProfile) {
        // Sorted by raw offset, then by label; two zones at +01:00 keep alphabetical label order.
        val items = timezones.items.map { getTimezoneName(it) to it.origin }
            .sortedWith(Comparator { left, right ->
                if (left.second.rawOffset == right.second.rawOffset) {
                    left.first.compareTo(right.first)
                } else {
                    left.second.rawOffset.compareTo(right.second.rawOffset)
                }
            })
        // Rebuilt in the same order as items, so a spinner position indexes both lists.
        timezoneKeys.clear()
        timezoneKeys.addAll(items.map { it.first })

        binding.includeProfile.pickTimezone.adapter = ArrayAdapter<String>(this, R.layout.item_profile_timezone, timezoneKeys).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // The listener is detached while the profile's zone is selected and reattached afterwards.
        binding.includeProfile.pickTimezone.onItemSelectedListener = null
        displayTimezone(profile.timezone, timezones)
        binding.includeProfile.pickTimezone.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each user pick resends the zone and may switch off automatic timezone.
                displayTimezone(items[position].second, timezones)
            }
        }
    }

    private fun displayTimezone(selection: TimeZone, list: TimezoneList) {
        // Any selection other than the current default unchecks the automatic switch. Once
        // displayProfile has attached its listener, that also sends false on
        // automaticTimezoneSendTrigger.
        timezoneSendTrigger.onNext(selection)
        val default = TimeZone.getDefault()
        if (selection != default) {
            binding.includeProfile.switchTimezone.isChecked = false
        }
        // Fall back to the item with the closest raw offset when the id is unknown
        val selectedItem = list.items
            .firstOrNull { selection.id == it.id }
            ?: list.items.minBy { Math.abs(selection.rawOffset - it.origin.rawOffset) }
        // The index is -1 when the label is not in timezoneKeys, for example before
        // displayTimezones has run. In that case the spinner is left as it is. Example: an unknown
        // id at +05:30 maps to the listed item with the nearest raw offset.
        val selectedItemIndex = timezoneKeys.indexOf(getTimezoneName(selectedItem!!))
        if (selectedItemIndex >= 0) {
            binding.includeProfile.pickTimezone.setSelection(selectedItemIndex)
        }
    }

    /**
     * A non-null time rebinds the picker click, with that time as the dialog's start. A picked
     * time re-enters here, which updates the label and resends.
     */
    private fun displayTime(time: UserNotifications.Time?) {
        if (time != null) {
            binding.includeProfile.pickTime.setOnClickListener {
                TimePickerDialog(
                    this,
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        displayTime(UserNotifications.Time(hourOfDay, minute))
                    },
                    time.hours,
                    time.minutes,
                    true
                ).show()
            }
            binding.includeProfile.pickTime.text = getString(R.string.profile_notifications_timeformat, time.hours, time.minutes)
        }

        // A time of 08:00 is sent as Optional((8, 0)); null is sent as an empty Optional.
        timeNotificationsSendTrigger.onNext(if (time == null) Optional.empty<Pair<Int, Int>>() else Optional((time.hours to time.minutes)))
        binding.includeProfile.rowTimePicker.visibility = if (time == null) View.GONE else View.VISIBLE
    }

    private fun getTimezoneName(item: TimezoneList.Item): String {
        // "ZZZZZ" yields offsets such as "+05:30" but renders UTC as "Z", which is replaced with
        // "+00:00". The offset is taken at the current date, so daylight saving changes the label.
        val formatter = SimpleDateFormat("ZZZZZ", getLocale())
        formatter.timeZone = item.origin
        val offset = formatter.format(Date()).takeIf { s -> s != "Z" } ?: "+00:00"
        return getString(R.string.profile_timezone_format, offset, item.name)
    }

    /**
     * Confirming the dialog emits on restartClickTrigger.
     */
    override fun showRestartDialog() {
        RestartDialog(this) { restartClickTrigger.onNext(Unit) }
            .show()
    }

    override fun restart() {
        startActivity<SplashScreenActivity>()
        // finishAffinity closes this task's activities, so Back cannot return to the profile.
        finishAffinity()
    }

    override fun close() {
        // Opens login and clears the task, as restart does.
        startActivity<LoginActivity>()
        finishAffinity()
    }

    /**
     * Label resource followed by a fixed version string.
     */
    private val appVersionName: String
        get() = getString(R.string.profile_app_version) + " 5.6.50"


}
