package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.stubserver.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start, sign-in and sign-out against the backend stand-in on the configured port. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = StubServer.start(8089)

        @AfterClass @JvmStatic fun stopServer() = StubServer.stop()
    }

    private val koin get() = NorbeViaApplication.instance.koin

    /** Runs the main looper until the activity starts the target; other screens it starts are passed over. */
    private fun starts(activity: Activity, target: Class<out Activity>): Boolean {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == target.name) return true
            }
            Thread.sleep(10)
        }
        return false
    }

    private fun signIn() {
        koin.get<Login>()(LoginRequest("anna@example.com", "anna-pass1")).blockingFirst()
        koin.get<GetAndSaveConfiguration>()(koin.get<GetAndSaveProfile>()(Unit).blockingFirst()).blockingFirst()
    }

    private fun submit(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.inputEmail).setText(email)
        activity.findViewById<EditText>(R.id.inputPassword).setText(password)
        activity.findViewById<View>(R.id.submit).performClick()
        return activity
    }

    /** Runs the main looper until the form shows its error, and gives its text. */
    private fun errorShown(activity: Activity): String {
        val error = activity.findViewById<TextView>(R.id.error)
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (error.visibility == View.VISIBLE) return error.text.toString()
            Thread.sleep(10)
        }
        throw AssertionError("no error shown")
    }

    @Test
    fun startWhenSignedOutOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        assertTrue(starts(splash, LoginActivity::class.java))
    }

    @Test
    fun startWhenSignedInOpensMain() {
        signIn()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        assertTrue(starts(splash, MainActivity::class.java))
    }

    @Test
    fun goodPasswordOpensMain() {
        val activity = submit("anna@example.com", "anna-pass1")

        assertTrue(starts(activity, MainActivity::class.java))
    }

    @Test
    fun wrongPasswordShowsInvalidCredentials() {
        val activity = submit("anna@example.com", "wrong-pass")

        assertEquals(activity.getString(R.string.login_error_credentials), errorShown(activity))
    }

    @Test
    fun emptyPasswordShowsBlankField() {
        val activity = submit("anna@example.com", "  ")

        assertEquals(activity.getString(R.string.login_error_blank), errorShown(activity))
    }

    @Test
    fun signOutClearsTheSessionAndOpensSignIn() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.logout).performClick()

        assertTrue(starts(main, LoginActivity::class.java))
        assertFalse(koin.get<GetLoggedStatus>()(Unit).blockingFirst())
    }
}
