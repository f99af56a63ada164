package com.norbevia.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import com.norbevia.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (not part of the test run): starts the backend stand-in, launches the app from its
 * launcher activity and follows each activity it starts, signed out, writing a PNG of every screen
 * into target/start and printing which activity is showing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // This class does not extend AppTest, so it starts and stops the server itself.
        StubServer.start(8089)
        val dir = File("target/start").apply { mkdirs() }
        // Launched the way the home screen launches the app.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.norbevia.app", SplashScreenActivity::class.java.name)
        var screen = 0
        // At most 5 screens, so activities that keep starting one another still end the run.
        while (intent != null && screen < 5) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup takes the activity through create, start and resume, so it is visible.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Settling first lets the screen draw what it has loaded before it is shot.
            val next = settle(activity)
            // e.g. "01-SplashScreenActivity.png"; the number keeps the files in order.
            val file = File(dir, "%02d-%s.png".format(++screen, type.simpleName))
            shoot(activity, file)
            println("Showing ${type.name} (screenshot $file)")
            intent = next
        }
        StubServer.stop()
    }

    /** Runs the main looper for a while or until the activity starts another one. */
    private fun settle(activity: Activity): Intent? {
        // 200 rounds, about 2 s; a null result ends the walk.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun shoot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap throws on a zero width or height, so the decor view must have been laid
        // out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
