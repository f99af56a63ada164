/*
 * Runs the chat on the main screen's MESSAGES tab as the second test account. Media is picked
 * through the photo button, voice recorded with the mic, GIFs sent from the panel, a message
 * posted straight to the server as the coach, and older history paged in. openChat signs in,
 * selects the tab, then waits for the history and for the socket subscription's connection. Tests
 * then act on the views and read results back from the screen and from GetMessageList. Views are
 * read by walking the view tree, laying out every recycler met at a fixed size first.
 */
package com.norbevia.app.presentation.front.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.message.AddMessage
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.request.AddMessageRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** The chat as Ben: photos, videos, voice and GIFs sent, a message arriving live, and older pages. */
class ChatMediaTest : AppTest() {

    /**
     * A getter, so each read asks Koin again.
     */
    private val context get() = koin.get<Context>()

    /** Lays the view out at 1080 x height and lists the laid-out views below it (itself included). */
    private fun views(view: View, height: Int = 4000): List<View> {
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // Only recyclers are measured and laid out, since they create rows only on layout. A
        // recycler nested in a row is laid out too once the walk reaches it.
        if (view is RecyclerView) view.apply { measure(exactly(1080), exactly(height)); layout(0, 0, 1080, height) }
        // Depth-first, each parent listed before its children.
        return listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), height) } } ?: emptyList())
    }

    private fun texts(view: View, height: Int = 4000) = views(view, height).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Only visible views with the id count, so views hidden in rows of other message kinds are
     * left out.
     */
    private fun shown(chat: RecyclerView, id: Int) = views(chat).filter { it.id == id && it.visibility == View.VISIBLE }

    /** Ben's chat on the MESSAGES tab, once its history shows and its socket stream is open. */
    private fun openChat(): Pair<MainActivity, RecyclerView> {
        signIn("ben@example.com", "ben-pass1")
        // CLIENT goes into the intent through the serializer as the activity's only parameter.
        val main = Robolectric.buildActivity(MainActivity::class.java, koin.get<ParametersSerializer>()
            .write(Intent(context, MainActivity::class.java), listOf(UserType.CLIENT))).setup().get()
        val navbar = waitFor { main.findViewById<BottomNavigationView>(R.id.navbar).takeIf { it.menu.size() > 0 } }
        navbar.selectedItemId = (0 until navbar.menu.size()).map { navbar.menu.getItem(it) }
            .first { it.title == main.getString(R.string.navbar_messages) }.itemId
        // The history counts as loaded once the recycler holds any text.
        val chat = waitFor { main.supportFragmentManager.findFragmentByTag("MESSAGES")?.view?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { texts(it).isNotEmpty() } }
        // What anyone sends (the chat's own messages included) shows through the stream: wait until the server holds it open.
        val stream = waitFor { SocketPresenter.consumer.subscriptions.all().lastOrNull { it.channel.name == "MessageThreadChannel" }?.connection }
        // The stream's connection must have been answered with HTTP 200.
        assertEquals(HttpURLConnection.HTTP_OK, stream.responseCode)
        return main to chat
    }

    private fun newest(): MessageList.Item =
        koin.get<GetMessageList>()(GetPageRequest(GetMessageListRequest.Client, 0, 16)).blockingFirst().content.items.maxByOrNull { it.date }!!

    /** Hands a file back as the system picker would, after the photo button's gallery choice. */
    private fun pick(main: MainActivity, file: File) {
        main.findViewById<View>(R.id.buttonPhoto).performClick()
        // The photo button offers a choice of source, and the gallery is taken.
        main.findViewById<View>(R.id.imagePickerGallery).performClick()
        // The gallery is asked for a result, and the request's intent must be ACTION_GET_CONTENT.
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The result carries the file's URI, as the picker would return the chosen item.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** A small PNG in the cache. */
    private fun png(name: String) = File(context.cacheDir, name).apply {
        // A 60 x 40 ARGB bitmap, written as PNG at quality 100.
        outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun pickedPhotoIsUploadedAndShownAsAnImage() {
        val (main, chat) = openChat()
        // Counted before sending, so the sent photo shows as one more image.
        val images = shown(chat, R.id.image).size
        pick(main, png("meal.png"))

        waitFor { shown(chat, R.id.image).takeIf { it.size > images } }
        val sent = newest().content as MessageList.Content.Image
        // The stored URL ends in .jpg although a PNG was picked.
        assertTrue(sent.url.endsWith(".jpg"))
    }

    @Test
    fun photoThatCannotBeUploadedSaysSo() {
        val (main, _) = openChat()
        serverDown {
            pick(main, png("trail.png"))
            // Inside serverDown the upload fails, and the failure must show as the network error
            // toast.
            assertEquals(main.getString(R.string.error_network), waitFor { ShadowToast.getTextOfLatestToast() })
        }
    }

    @Test
    fun pickedVideoIsUploadedAndShownAsAVideo() {
        val (main, chat) = openChat()
        val videos = shown(chat, R.id.thumbnailVideoIndicator).size
        // The file holds 2048 bytes of a counting pattern. Only the upload and the row's video
        // indicator are checked, not playback.
        pick(main, File(context.cacheDir, "video_walk.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) })

        waitFor { shown(chat, R.id.thumbnailVideoIndicator).takeIf { it.size > videos } }
        assertTrue((newest().content as MessageList.Content.Video).url.endsWith(".mp4"))
    }

    @Test
    fun pickedFileThatIsNoPictureIsRefusedWithAMessage() {
        // As a device's decoder does: bytes that are no image decode to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val (main, _) = openChat()
        pick(main, File(context.cacheDir, "notes.pdf").apply { writeText("%PDF-1.4 training notes") })

        // The toast is read without waiting, so the refusal must happen while the picked result is
        // handled.
        assertEquals(context.getString(R.string.error_file_is_not_a_picture), ShadowToast.getTextOfLatestToast())
    }

    /** Records a voice message of a second and sends it; gives the chat's duration views once it shows. */
    private fun sendVoice(main: MainActivity, chat: RecyclerView): List<View> {
        // Granted first, so tapping the mic records instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voices = shown(chat, R.id.duration).size
        main.findViewById<View>(R.id.buttonMic).performClick()
        // The mic tap must open the recording form.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.audioForm).visibility)
        main.findViewById<View>(R.id.button_stop).performClick()
        main.findViewById<View>(R.id.buttonSendA).performClick()
        // The block gives the duration views only once one more shows than before sending.
        return waitFor { shown(chat, R.id.duration).takeIf { it.size > voices } }
    }

    @Test
    fun recordedVoiceMessageIsSentWithItsDuration() {
        val (main, chat) = openChat()
        val durations = sendVoice(main, chat)
        // The duration shows as minutes:seconds.
        assertTrue(durations.any { (it as TextView).text == "0:01" })
        val audio = newest().content as MessageList.Content.Audio
        // The stored duration is in whole seconds.
        assertEquals(1, audio.duration)
        assertTrue(audio.url.endsWith(".wav"))
    }

    /**
     * Counts live threads named as ExoPlayer's playback thread across the JVM.
     */
    private fun players() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" && it.isAlive }

    @Test
    fun voiceMessagePlayedAgainKeepsOnePlayer() {
        val (main, chat) = openChat()
        sendVoice(main, chat)
        // Players already alive after sending are the baseline.
        val players = players()
        val play = shown(chat, R.id.play_button).last()
        // The stop button sits beside play in the same parent.
        val stop = (play.parent as View).findViewById<View>(R.id.stop_button)

        // Three play-and-stop rounds, then a fourth play.
        repeat(3) { play.performClick(); stop.performClick() }
        play.performClick()
        // The players played before are released: only the one playing is left.
        waitFor { players().takeIf { it == players + 1 } }
    }

    @Test
    fun buttonsTappedBackWithinTheDelayStayAsTheyAre() {
        val (main, _) = openChat()
        val chat = main.supportFragmentManager.findFragmentByTag("MESSAGES")!!.requireView()
        val input = chat.findViewById<EditText>(R.id.inputMessage)
        // Advances the main looper's clock by the given milliseconds, running tasks posted for
        // that span.
        val idle = { ms: Long -> shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) }
        input.requestFocus()
        // Focusing the input must hide the media buttons within 500 ms.
        idle(500)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.buttonPhoto).visibility)

        // The buttons shown again, then the input tapped at once: they are collapsed again, for good.
        chat.findViewById<View>(R.id.buttonCollapse).performClick()
        // 40 ms is less than the delay the test name refers to.
        idle(40)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.buttonCollapse).visibility)
        // The collapse tap must hide itself and take focus from the input.
        assertFalse(input.hasFocus())
        input.requestFocus()
        idle(500)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.buttonPhoto).visibility)
        // With the photo button gone and collapse shown after 500 ms, the later focus holds: the
        // collapse tap's delayed work didn't undo it.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.buttonCollapse).visibility)
    }

    @Test
    fun grantingTheMicrophoneStartsTheRecordingNotTheCamera() {
        // Camera is granted too, so answering the mic request wrongly would start the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (main, _) = openChat()
        main.findViewById<View>(R.id.buttonMic).performClick()
        val request = shadowOf(main).lastRequestedPermission
        // Grants what the activity asked for and delivers the result by hand, as the system dialog
        // would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.audioForm).visibility)
        // The recording form must be open, and no image capture may have been queued.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
    }

    @Test
    fun gifSearchedInThePanelIsSent() {
        val (main, chat) = openChat()
        main.findViewById<View>(R.id.buttonGif).performClick()
        val gifs = main.findViewById<RecyclerView>(R.id.rvGif)
        // Trending first: the twelve GIFs in rows of three, under the search header.
        waitFor { gifs.adapter?.itemCount?.takeIf { it == 5 } }
        // Back to the top, so the header with its search field is laid out.
        gifs.scrollToPosition(0)
        // The 1500-pixel layout keeps the walk to the top rows of the panel.
        val search = waitFor { views(gifs, 1500).filterIsInstance<EditText>().firstOrNull() }
        search.setText("gym")

        // After the search: the header and one row, 1 + 1 = 2.
        waitFor { gifs.adapter?.itemCount?.takeIf { it == 2 } }
        // The search gives a row holding a single GIF.
        val row = waitFor { views(gifs, 1500).filterIsInstance<LinearLayout>().firstOrNull { it.id == R.id.llGifItemParent && it.childCount == 1 } }
        row.getChildAt(0).performClick()

        // Choosing a GIF must close the panel.
        assertEquals(View.GONE, main.findViewById<View>(R.id.clGifParent).visibility)
        waitFor { shown(chat, R.id.imageGif).takeIf { it.isNotEmpty() } }
        assertTrue((newest().content as MessageList.Content.GIF).url.endsWith("/gifs/g3.gif"))
    }

    @Test
    fun coachsMessageArrivesLiveWithoutReloading() {
        val (_, chat) = openChat()
        val settings = { id: Int -> context.getString(id) }
        // Gets a coach access token with the password grant. The client id and secret go as Basic
        // credentials, and the header marks the coach app.
        val token = (URL(settings(R.string.settings_server_url) + "oauth/token").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            val id = settings(R.string.settings_oauth_client_id) + ":" + settings(R.string.settings_oauth_client_secret)
            setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(id.toByteArray()))
            setRequestProperty("X-App-Type", "Coach-App")
            // The body is form-encoded, so the at-sign in the user name is written as %40.
            outputStream.use { it.write("grant_type=password&username=coach%40example.com&password=coach-pass1".toByteArray()) }
            inputStream.reader().use { Gson().fromJson(it, JsonObject::class.java) }.get("access_token").asString
        }
        (URL(settings(R.string.settings_server_url) + "api/chat-message-threads/2/messages").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("X-App-Type", "Coach-App")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"content":"Great pace on Sunday!"}""".toByteArray()) }
            assertEquals(HttpURLConnection.HTTP_OK, responseCode)
        }

        // The message must appear through the open stream, with no reload of the chat.
        waitFor { texts(chat).takeIf { "Great pace on Sunday!" in it } }
    }

    @Test
    fun scrollingUpLoadsOlderPages() {
        signIn("ben@example.com", "ben-pass1")
        // The first page's content is passed with each note that AddMessage posts.
        val first = koin.get<GetMessageList>()(GetPageRequest(GetMessageListRequest.Client, 0, 16)).blockingFirst().content
        // Twenty notes push the older history past the first page of 16 messages.
        repeat(20) { koin.get<AddMessage>()(AddMessageRequest.Text(GetMessageListRequest.Client, first, "Note $it")).blockingFirst() }
        val (_, chat) = openChat()

        // The last note shows once the chat has loaded.
        waitFor { texts(chat).takeIf { "Note 19" in it } }
        waitFor {
            // Scrolling to the last adapter position reaches where older pages load. It repeats
            // until paging has brought in the earlier message.
            chat.scrollToPosition(chat.adapter!!.itemCount - 1)
            // The 1200-pixel layout keeps only the rows near the scroll position, so the old
            // message counts only once it has been scrolled to.
            texts(chat, 1200).takeIf { "Ready for intervals today?" in it }
        }
    }
}
