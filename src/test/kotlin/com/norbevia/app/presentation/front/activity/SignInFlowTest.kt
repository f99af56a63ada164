/*
 * Checks where the splash and sign-in screens send the user and what the form reports. submit
 * fills the email and password fields and taps submit; the test then reads either the next started
 * activity or the error view. Sign-out is checked from the main screen, and the stored session is
 * read back through GetLoggedStatus.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Start, sign-in and sign-out against the backend stand-in on the configured port. */
class SignInFlowTest : AppTest() {

    private fun submit(email: String, password: String): LoginActivity {
        // setup runs create, start and resume, so the fields exist before they are filled.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.inputEmail).setText(email)
        activity.findViewById<EditText>(R.id.inputPassword).setText(password)
        activity.findViewById<View>(R.id.submit).performClick()
        return activity
    }

    /** Runs the main looper until the form shows its error, and gives its text. */
    private fun errorShown(activity: Activity): String {
        val error = activity.findViewById<TextView>(R.id.error)
        // The error view stays hidden until validation or the request fails. The block gives null
        // until then, so the text is read only once shown.
        return waitFor { if (error.visibility == View.VISIBLE) error.text.toString() else null }
    }

    @Test
    fun startWhenSignedOutOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // With no stored session, the splash's only next screen is sign-in.
        assertEquals(LoginActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun startWhenSignedInOpensMain() {
        signIn()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // After signIn the same splash goes to the main screen instead.
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun goodPasswordOpensMain() {
        val activity = submit("anna@example.com", "anna-pass1")

        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun wrongPasswordShowsInvalidCredentials() {
        val activity = submit("anna@example.com", "wrong-pass")

        // A known email with the wrong password must give the credentials message, not the
        // blank-field one.
        assertEquals(activity.getString(R.string.login_error_credentials), errorShown(activity))
    }

    @Test
    fun emptyPasswordShowsBlankField() {
        // Whitespace only: the form must treat it as blank, not send it as a wrong password.
        val activity = submit("anna@example.com", "  ")

        assertEquals(activity.getString(R.string.login_error_blank), errorShown(activity))
    }

    @Test
    fun signOutClearsTheSessionAndOpensSignIn() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.logout).performClick()

        // The main screen may open the daily reminder first; sign-out must then open sign-in.
        waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component!!.className == LoginActivity::class.java.name } }
        // Besides opening sign-in, sign-out must clear the stored session, so the logged status
        // reads false.
        assertFalse(koin.get<GetLoggedStatus>()(Unit).blockingFirst())
    }
}
