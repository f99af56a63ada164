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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.widget.CompoundButton

/** The profile and the notification settings, saved on the backend stand-in and shown again. */
class ProfileSettingsTest : AppTest() {

    /** The timezone spinner reports a selection as a device does: on layout, once. */
    @Before fun realSpinner() { System.setProperty(SPINNER, "true") }

    @After fun shadowSpinner() { System.clearProperty(SPINNER) }

    private companion object { const val SPINNER = "robolectric.useRealSpinnerSelection" }

    private fun <T : Any> saved(value: (UserProfile) -> T?, expected: T) =
        waitFor { koin.get<GetProfile>()(Unit).blockingFirst().let(value).takeIf { it == expected } }

    @Test
    fun profileShowsTheUserAndSavesANotificationToggle() {
        signIn()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("Anna Berg", waitFor { activity.findViewById<TextView>(R.id.toolbarTitle).text.toString().takeIf { it.isNotBlank() } })
        assertEquals("anna@example.com", activity.findViewById<TextView>(R.id.email).text.toString())

        activity.findViewById<CompoundButton>(R.id.switchEmails).performClick()
        saved({ it.notifications.allowEmails }, false)
    }

    @Test
    fun avatarPickedFromTheGalleryIsUploaded() {
        signIn("ben@example.com", "ben-pass1")
        val before = koin.get<GetProfile>()(Unit).blockingFirst().avatar
        val activity = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.toolbarTitle).text.toString().takeIf { it.isNotBlank() } }

        activity.findViewById<View>(R.id.pickAvatar).performClick()
        activity.findViewById<View>(R.id.imagePickerGallery).performClick()
        val png = File.createTempFile("avatar", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        waitFor { koin.get<GetProfile>()(Unit).blockingFirst().avatar.takeIf { it != before } }
    }
}
