/*
 * Runs the account screens under Robolectric against a server that freshServer reseeds before each
 * test, with dependencies taken from koin. Screens are built with open, filled with type and
 * clicked with tap. started then waits for an activity to start the expected next screen and
 * returns that intent, which the next open receives, so a flow moves from screen to screen. Stored
 * login data is read and written through the local object operations, to detect a sign-out or to
 * force an expired token.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** Password reset and change, archived account, forced update and token refresh, each on a freshly seeded server. */
class AccountFlowTest : AppTest() {

    @Before fun seeded() = freshServer()

    /**
     * setup takes the activity through create, start and resume, so its views exist before the
     * test touches them.
     */
    private fun <A : Activity> open(screen: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(screen, intent).setup().get()

    private fun <A : Activity> type(activity: A, vararg fields: Pair<Int, String>): A =
        activity.apply { fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) } }

    private fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Takes the activity's started intents one at a time and keeps the first whose target class is
     * the wanted screen; waitFor repeats this until one appears, and intents for other screens are
     * consumed along the way.
     */
    private fun started(activity: Activity, screen: Class<*>): Intent =
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }

    /**
     * Opens sign-in, fills both fields and submits; callers wait on the returned activity for the
     * next screen.
     */
    private fun signInScreen(email: String, password: String) =
        type(open(LoginActivity::class.java), R.id.inputEmail to email, R.id.inputPassword to password).also { tap(it, R.id.submit) }

    /**
     * Null when no login data is stored, which is how a sign-out is detected.
     */
    private fun storedLogin() = koin.get<LocalGetObject<LoginData>>()(GetObjectRequest(LoginData::class)).blockingFirst().value

    /**
     * Fails when nothing is stored; used by tests that need a signed-in user.
     */
    private fun loginData() = storedLogin()!!

    @Test
    fun resetCodeOpensNewPasswordWhichSignsIn() {
        val login = open(LoginActivity::class.java)
        tap(login, R.id.resetPassword)
        val reset = type(open(ResetPasswordActivity::class.java, started(login, ResetPasswordActivity::class.java)), R.id.inputEmail to "ben@example.com")
        // The stand-in prints the code on its standard output, where the user reads it.
        val out = ByteArrayOutputStream()
        val console = System.out
        // Swapped in before submit so nothing printed during the request is missed; finally
        // restores the console even if the wait fails.
        System.setOut(PrintStream(out, true))
        try {
            tap(reset, R.id.submit)
            // Waiting for the done container means the request has finished before the console is
            // restored.
            waitFor { reset.findViewById<View>(R.id.containerDone).takeIf { it.visibility == View.VISIBLE } }
        } finally {
            System.setOut(console)
        }
        assertEquals(reset.getString(R.string.resetpassword_done_description).format("ben@example.com"), reset.findViewById<TextView>(R.id.resetLabel).text.toString())
        // The digits after the email in the printed line are the code the user would type.
        val code = Regex("Password code for ben@example.com: (\\d+)").find(out.toString())!!.groupValues[1]
        type(reset, R.id.inputResetCode to code)
        tap(reset, R.id.submitCode)

        val intent = started(reset, ChangePasswordActivity::class.java)
        // The intent carries a ResetPasswordToken for the same email, read back with the app's own
        // serializer.
        assertEquals("ben@example.com", koin.get<ParametersSerializer>().read(intent, ResetPasswordToken::class)!!.email)
        val change = type(open(ChangePasswordActivity::class.java, intent), R.id.inputNewPassword to "ben-new-pass!", R.id.inputConfirmPassword to "ben-new-pass!")
        tap(change, R.id.submit)
        // Main opens once the new password has signed in.
        started(change, MainActivity::class.java)
    }

    @Test
    fun changePasswordFromProfileIsKeptByTheServer() {
        signIn()
        // The timezone spinner reports a selection as a device does: on layout, once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The property is cleared in finally as soon as the screen is built, so only this activity
        // uses real spinner selection.
        val profile = try { open(ProfileActivity::class.java) } finally { System.clearProperty("robolectric.useRealSpinnerSelection") }
        tap(profile, R.id.changePassword)
        val change = type(open(ChangePasswordActivity::class.java, started(profile, ChangePasswordActivity::class.java)),
            R.id.inputNewPassword to "anna-new-pass!", R.id.inputConfirmPassword to "anna-new-pass!")
        tap(change, R.id.submit)

        // The screen closes itself after a successful change; takeIf turns false into null, so
        // waitFor keeps polling until then.
        waitFor { change.isFinishing.takeIf { it } }
        assertTrue(ShadowToast.showedToast(change.getString(R.string.changepassword_success)))
        // Signing in with the new password proves the server kept it; blockingFirst throws if the
        // login fails.
        koin.get<Login>()(LoginRequest("anna@example.com", "anna-new-pass!")).blockingFirst()
    }

    @Test
    fun mismatchedNewPasswordShowsMatchingError() {
        // Opened without an intent, with the confirmation differing from the new password by one
        // character.
        val change = type(open(ChangePasswordActivity::class.java), R.id.inputNewPassword to "anna-new-pass!", R.id.inputConfirmPassword to "anna-new-pass?")
        tap(change, R.id.submit)

        val error = change.findViewById<TextView>(R.id.error)
        assertEquals(change.getString(R.string.changepassword_error_matching), waitFor { error.text.toString().takeIf { error.visibility == View.VISIBLE } })
    }

    @Test
    fun archivedClientSigningInSeesArchivedScreen() {
        // Signing in as clara leads to Main, which in turn starts the archived screen.
        val main = open(MainActivity::class.java, started(signInScreen("clara@example.com", "clara-pass1"), MainActivity::class.java))

        open(ArchivedClientActivity::class.java, started(main, ArchivedClientActivity::class.java))
        // The stored login must also be cleared for the archived account.
        waitFor { (storedLogin() == null).takeIf { it } }
    }

    @Test
    fun serverAskingForNewerVersionShowsUpdateWarning() {
        // Reads the seed file, sets minBuildNumber to 100000 so the server asks for a newer build,
        // and writes the result to a temporary file.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.apply { addProperty("minBuildNumber", 100000) }
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        // The property only has to be set while freshServer reseeds the server, so it is cleared
        // in finally.
        System.setProperty("stubserver.seed", file.path)
        try {
            freshServer()
        } finally {
            System.clearProperty("stubserver.seed")
        }

        val warning = open(WarningActivity::class.java, started(signInScreen("anna@example.com", "anna-pass1"), WarningActivity::class.java))
        assertEquals(warning.getString(R.string.warning_update_title), warning.findViewById<TextView>(R.id.header).text.toString())
        // The close button is hidden, so the user cannot dismiss the update warning.
        assertEquals(View.GONE, warning.findViewById<View>(R.id.buttonClose).visibility)
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndMainLoads() {
        signIn()
        val old = loginData()
        // An expiresAt of 0 marks the access token as expired, so opening Main has to refresh it.
        koin.get<LocalSaveObject<LoginData>>()(SaveObjectRequest(old.copy(expiresAt = 0))).blockingFirst()

        val main = open(MainActivity::class.java)
        val navbar = main.findViewById<BottomNavigationView>(R.id.navbar)
        // Waits for the navbar menu to have items, which marks that Main has loaded.
        waitFor { navbar.menu.size().takeIf { it > 0 } }
        // A changed access token shows that a refresh happened and that the new token was stored.
        assertNotEquals(old.accessToken, loginData().accessToken)
    }

    @Test
    fun refusedRefreshOfArchivedAccountReturnsToSignIn() {
        signIn("clara@example.com", "clara-pass1")
        // The token of the archived account is expired, so the refresh when Main opens is refused.
        koin.get<LocalSaveObject<LoginData>>()(SaveObjectRequest(loginData().copy(expiresAt = 0))).blockingFirst()

        // Main sends the user back to sign-in, and the logged status must then read false.
        started(open(MainActivity::class.java), LoginActivity::class.java)
        waitFor { (!koin.get<GetLoggedStatus>()(Unit).blockingFirst()).takeIf { it } }
    }
}
