package com.norbevia.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.github.kittinunf.fuel.core.FuelManager
import com.norbevia.app.data.api.http.RemoteHttpClient
import com.norbevia.app.data.api.interceptor.AuthorizationBasicInterceptor
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.stubserver.StubServer
import com.squareup.picasso.PicassoProvider
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * Base of the screen tests: the backend stand-in runs in-process on the configured port, and the
 * host gets the library provider that a device would create from the merged manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Every start uses port 8089, and the restarts below must use the same port.
         */
        @BeforeClass @JvmStatic fun startServer() = StubServer.start(8089)

        @AfterClass @JvmStatic fun stopServer() = StubServer.stop()
    }

    /**
     * The Koin of the application that Robolectric created for this test.
     */
    protected val koin get() = NorbeViaApplication.instance.koin

    /** Restarts the stand-in from its seed, so a test starts from the seeded state. */
    protected fun freshServer() {
        StubServer.stop()
        StubServer.start(8089)
    }

    /** Runs the block with the stand-in stopped (the app meets a network error), then starts it again from its seed. */
    protected fun <T> serverDown(block: () -> T): T {
        StubServer.stop()
        // The finally starts the server again even when the block throws.
        try { return block() } finally { StubServer.start(8089) }
    }

    @Before fun installProviders() {
        // Runs before every test, since each test gets a new application without the provider, and
        // Picasso.get() needs it.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Signs in through the app's own operations, as the sign-in screen and splash do. */
    protected fun signIn(email: String = "anna@example.com", password: String = "anna-pass1") {
        // blockingFirst waits until the token is saved, so the calls that follow are signed in.
        koin.get<Login>()(LoginRequest(email, password)).blockingFirst()
        // The profile is fetched first because the configuration request is built from it.
        koin.get<GetAndSaveConfiguration>()(koin.get<GetAndSaveProfile>()(Unit).blockingFirst()).blockingFirst()
    }

    /** Signs the coach in with the app's own Login, sending the headers a coach build sends (this build is the client app). */
    protected fun signInCoach() {
        val fuel = FuelManager().apply {
            basePath = NorbeViaApplication.instance.getString(R.string.settings_server_url)
            addRequestInterceptor(HeadersInterceptor(false, "coach_kav", "5.6.50", "47", "1.1.0", "15"))
            addRequestInterceptor(koin.get<AuthorizationBasicInterceptor>())
        }
        // Only this Login uses the coach headers; it saves into the app's own login store, so
        // later calls go out as the coach.
        Login(RemoteHttpClient(fuel, koin.get()), koin.get<LocalSaveObject<LoginData>>())(LoginRequest("coach@example.com", "coach-pass1")).blockingFirst()
        koin.get<GetAndSaveConfiguration>()(koin.get<GetAndSaveProfile>()(Unit).blockingFirst()).blockingFirst()
    }

    /** Runs the block with the device in the time zone, then gives the device its own zone back. */
    protected fun <T> inZone(zone: String, block: () -> T) {
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        // The device zone comes back even when the block throws; only the default TimeZone
        // changes.
        try { block() } finally { TimeZone.setDefault(deviceZone) }
    }

    /** Runs the main looper until the condition holds. */
    protected fun <T : Any> waitFor(condition: () -> T?): T {
        // 1000 rounds of at least 10 ms, about 10 s, then the test fails.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** How many receivers the app's local broadcasts hold for the action. */
    protected fun receivers(action: String): Int = LocalBroadcastManager::class.java.getDeclaredField("mActions").apply { isAccessible = true }
        .get(LocalBroadcastManager.getInstance(NorbeViaApplication.instance)).let { (it as Map<*, List<*>>)[action]?.size ?: 0 }

    /** Runs the main looper for about the time given. */
    protected fun idleFor(millis: Long) = repeat((millis / 10).toInt()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** Runs the main looper until the activity has started another one. */
    protected fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }
}
