/*
 * Tests the profile, avatar upload, notification settings and timezone screens by acting on their
 * views and then reading the profile back through `GetProfile`. `saved` repeats that read until
 * the expected value shows up, so checks do not depend on when the save finishes. A system
 * property switches the spinner to real selection behaviour for each test and is cleared
 * afterwards. Some tests sign in as the default user and others as the second seeded account.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.domain.structure.model.UserProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.widget.CompoundButton
import android.widget.Spinner
import org.robolectric.shadows.ShadowDialog

/** The profile and the notification settings, saved on the backend stand-in and shown again. */
class ProfileSettingsTest : AppTest() {

    /** The timezone spinner reports a selection as a device does: on layout, once. */
    @Before fun realSpinner() { System.setProperty(SPINNER, "true") }

    /**
     * Clears the property so real spinner selection does not carry over into later tests in the
     * same JVM.
     */
    @After fun shadowSpinner() { System.clearProperty(SPINNER) }

    private companion object { const val SPINNER = "robolectric.useRealSpinnerSelection" }

    /**
     * Fetches the profile on each try and returns null until the picked value equals the expected
     * one, so `waitFor` keeps waiting.
     */
    private fun <T : Any> saved(value: (UserProfile) -> T?, expected: T) =
        waitFor { koin.get<GetProfile>()(Unit).blockingFirst().let(value).takeIf { it == expected } }

    /**
     * The toolbar starts with the generic profile title. Waiting until it changes means the
     * profile has loaded before the name is checked. The emails switch is toggled twice, and the
     * saved value must go to false and then back to true.
     */
    @Test
    fun profileShowsTheUserAndSavesANotificationToggleAndItsChangeBack() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("Anna Berg", waitFor { activity.findViewById<TextView>(R.id.toolbarTitle).text.toString().takeIf { it != activity.getString(R.string.profile_title) } })
        assertEquals("anna@example.com", activity.findViewById<TextView>(R.id.email).text.toString())

        activity.findViewById<CompoundButton>(R.id.switchEmails).performClick()
        saved({ it.notifications.allowEmails }, false)
        activity.findViewById<CompoundButton>(R.id.switchEmails).performClick()
        saved({ it.notifications.allowEmails }, true)
    }

    /**
     * The avatar before the pick is kept so the upload can be detected as a change.
     */
    @Test
    fun avatarPickedFromTheGalleryIsUploaded() {
        signIn("ben@example.com", "ben-pass1")
        val before = koin.get<GetProfile>()(Unit).blockingFirst().avatar
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.toolbarTitle).text.toString().takeIf { it != activity.getString(R.string.profile_title) } }

        activity.findViewById<View>(R.id.pickAvatar).performClick()
        activity.findViewById<View>(R.id.imagePickerGallery).performClick()
        // An 8×8 PNG in a temporary file stands for the gallery image.
        val png = File.createTempFile("avatar", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        // Answers the pending gallery request with `RESULT_OK` and the file's URI, as a picker
        // would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        waitFor { koin.get<GetProfile>()(Unit).blockingFirst().avatar.takeIf { it != before } }
    }

    @Test
    fun notificationSettingsAreSavedAndShownAgain() {
        signIn("ben@example.com", "ben-pass1")
        val first = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        val community = first.findViewById<CompoundButton>(R.id.switchCommunityNotifications)
        // Waits for the push switch to show as checked, so the click lands after the loaded
        // settings are shown.
        waitFor { first.findViewById<CompoundButton>(R.id.switchPush).isChecked.takeIf { it } }

        community.performClick()
        saved({ it.notifications.allowCommunityNotifications }, true)

        // A new instance must read the saved value back from the server.
        val again = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        waitFor { again.findViewById<CompoundButton>(R.id.switchPush).isChecked.takeIf { it } }
        assertTrue(again.findViewById<CompoundButton>(R.id.switchCommunityNotifications).isChecked)
    }

    @Test
    fun timeZoneFromTheServersListIsSavedAndTheAppRestarts() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.pickTimezone)
        // Waits until the spinner's list, built from the server's timezones, has an entry ending
        // in " Tokyo".
        val tokyo = waitFor { (0 until spinner.count).firstOrNull { spinner.getItemAtPosition(it).toString().endsWith(" Tokyo") } }

        spinner.setSelection(tokyo)
        // With real selection the choice is reported on layout, so each try measures and lays out
        // the spinner before looking for the restart dialog.
        val restart = waitFor {
            spinner.measure(0, 0); spinner.layout(0, 0, 1000, 100)
            ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.title)?.text?.toString() == activity.getString(R.string.profile_timezone_restart_title) }
        }
        saved({ it.timezone.id }, "Asia/Tokyo")

        // Confirming the dialog must start the splash screen, which restarts the app.
        restart.findViewById<View>(R.id.buttonPositive).performClick()
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == SplashScreenActivity::class.java.name } }
    }
}
