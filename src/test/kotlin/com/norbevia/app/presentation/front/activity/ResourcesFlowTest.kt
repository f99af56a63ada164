/*
 * Drives the resources screens under Robolectric: each test signs in, reaches a hub, list, lesson
 * or viewer, and checks what the screen shows or which intent it starts. Screens are reached in
 * two steps. A click records an intent on the application shadow, and started or chooser drains
 * that queue until the wanted intent appears. Then open builds and sets up the target activity
 * from a copy of that intent. Lists are read by laying the recycler out at a fixed size and
 * collecting each row's title text.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.PDFViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.VideoViewerActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.SimpleExoPlayer
import android.net.Uri
import android.webkit.WebView
import android.content.Context
import android.graphics.BitmapFactory
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Resources hub, lists, lessons, attachments and sharing against the backend stand-in. */
class ResourcesFlowTest : AppTest() {

    /** FileProvider keeps each authority's roots in a static map, while each test gets new app directories. */
    @Before fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Measures and lays the recycler out at exactly 1080 x 1920 so it creates and binds rows
     * before they are read. Only rows that fit that height become children, so a longer list gives
     * only its first titles.
     */
    private fun titles(recycler: RecyclerView): List<String> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // A row without an R.id.title view gives an empty string, so list positions stay aligned
        // with getChildAt indexes.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString().orEmpty() }
    }

    /**
     * The block gives null until at least count rows are laid out. With the default of 1 an empty
     * list keeps waiting, and tests that expect several rows pass a count so they never assert on
     * a half-loaded list.
     */
    private fun rows(activity: Activity, id: Int, count: Int = 1): RecyclerView =
        waitFor { activity.findViewById<RecyclerView>(id).takeIf { titles(it).size >= count } }

    /**
     * The intent is copied and the copy pointed at the type, so an intent naming another
     * component, or none, still opens the wanted class. setup runs create, start and resume, and
     * the controller is returned so a test can drive later lifecycle steps itself.
     */
    private fun <T : Activity> screen(intent: Intent, type: Class<T>) =
        Robolectric.buildActivity(type, Intent(intent).setClassName(koin.get<android.content.Context>(), type.name)).setup()

    /**
     * For tests that need only the activity, not its controller.
     */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T = screen(intent, type).get()

    /** Runs the main looper until an activity of the type has been started, from any screen. */
    private fun started(type: Class<*>): Intent = waitFor {
        // Each nextStartedActivity call removes one intent from the application's queue, so
        // intents for other screens met on the way are dropped. The sequence stops at the first
        // null, and the block gives null until the type shows up.
        generateSequence { shadowOf(koin.get<android.app.Application>()).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /**
     * Same draining as started, but matched on the chooser action, since a share wraps its send
     * intent inside the chooser.
     */
    private fun chooser(): Intent = waitFor {
        generateSequence { shadowOf(koin.get<android.app.Application>()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
    }

    private fun list(type: GetResourceListRequest.Type): ResourceListActivity {
        // The list reads its request from the intent through the same serializer, as a one-element
        // parameter list, with "1" as the user id.
        val intent = koin.get<ParametersSerializer>().write(Intent(), listOf(GetResourceListRequest(type, user_id = "1")))
        return open(intent, ResourceListActivity::class.java)
    }

    /** Signs in, opens the RESOURCES tab and taps the first folder of the hub. */
    private fun openFolder(): ResourceListActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The navbar's menu fills after setup, so its size is polled before any item is read.
        val navbar = waitFor { main.findViewById<BottomNavigationView>(R.id.navbar).takeIf { it.menu.size() > 0 } }
        // The tab is found by its title string, not its position, so the menu order doesn't
        // matter.
        val tab = (0 until navbar.menu.size()).first { navbar.menu.getItem(it).title == main.getString(R.string.navbar_resources) }
        navbar.selectedItemId = navbar.menu.getItem(tab).itemId
        val folders = rows(main, R.id.recyclerFolders)
        // The hub must hold exactly this one folder, which the click below opens.
        assertEquals(listOf("Meal plans"), titles(folders))

        folders.getChildAt(0).performClick()
        // The folder click only records an intent, so it is built here into a live activity.
        return open(started(ResourceListActivity::class.java), ResourceListActivity::class.java)
    }

    @Test
    fun hubShowsFoldersAndOpensAFolderWithItsFiles() {
        // Two rows are awaited because the folder holds two files, in this order.
        assertEquals(listOf("Week 1 plan", "Shopping list"), titles(rows(openFolder(), R.id.recycler, 2)))
    }

    @Test
    fun lessonsListShowsEveryLesson() {
        signIn()
        val lessons = list(GetResourceListRequest.Type.LESSONS)
        // containsAll checks neither order nor extra rows, but at least three rows must be laid
        // out first.
        assertTrue(titles(rows(lessons, R.id.recycler, 3)).containsAll(listOf("Building habits that stick", "Eating for energy", "Rest and recovery")))
    }

    @Test
    fun noFavouritesShowsTheEmptyState() {
        // The second test account, which has no favourite lessons.
        signIn("ben@example.com", "ben-pass1")
        val favourites = list(GetResourceListRequest.Type.LESSONS_FAVORITE)
        // The empty view turns visible once loading ends; until then the block gives null and the
        // wait goes on.
        waitFor { favourites.findViewById<View>(R.id.empty).takeIf { it.visibility == View.VISIBLE } }
        // With the empty state shown, the list itself must be gone.
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.recycler).visibility)
    }

    private fun lesson(): ResourceDisplayActivity {
        // Lesson L3 opens as not yet a favourite, so the toolbar tap below switches it on.
        val request = ResourceDisplayView.Request(resourceId = "L3", created = Date(), isFavorite = false)
        return open(koin.get<ParametersSerializer>().write(Intent(), listOf(request)), ResourceDisplayActivity::class.java)
    }

    @Test
    fun readingALessonAndMarkingItFavouriteShowsInFavourites() {
        signIn()
        val lesson = lesson()
        val web = shadowOf(lesson.findViewById<WebView>(R.id.webview))
        // The lesson body reaches the WebView through loadDataWithBaseURL. The shadow records the
        // last call, which stays null until the lesson loads.
        assertTrue(waitFor { web.lastLoadDataWithBaseURL }.data.contains("Sleep is when training turns into progress."))

        lesson.findViewById<View>(R.id.toolbarFavorite).performClick()
        // request.isFavorite turns true only once the toggle is handled, so the favourites list is
        // read after that.
        waitFor { lesson.request.isFavorite?.takeIf { it } }
        // A new list activity loads favourites afresh, so the lesson must now be among them.
        assertTrue(titles(rows(list(GetResourceListRequest.Type.LESSONS_FAVORITE), R.id.recycler)).contains("Rest and recovery"))
    }

    @Test
    fun folderImageOpensTheViewerWhoseShareSendsTheSavedFile() {
        // The first row of the folder is the image file.
        rows(openFolder(), R.id.recycler, 2).getChildAt(0).performClick()
        val viewer = open(started(ImageViewerActivity::class.java), ImageViewerActivity::class.java)
        assertEquals("Week 1 plan", viewer.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        viewer.findViewById<View>(R.id.share).performClick()
        val chooser = chooser()
        // The send intent travels inside the chooser as EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpg", sent.type)
        // The stream URI's authority is the app's FileProvider authority. forgetFileProviderRoots
        // clears the provider's cached roots so they match this test's directories.
        assertEquals("com.norbevia.coachkav", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun streakDialogSharesTheStreakImage() {
        signIn("ben@example.com", "ben-pass1")
        // Ben's workout of the day done, his one action is the last open item.
        koin.get<CompleteWorkout>()(CompleteWorkoutRequest(id = "203", complete = true)).blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The day list is the recycler inside TaskListFragment, which exists only once the
        // fragment's view is created.
        val day = waitFor { main.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recycler) }
        // The row's index is looked up by title, then the row is tapped and the dialog confirmed,
        // which closes the last open item.
        waitFor { titles(day).indexOf("Sleep by 23:00").takeIf { it >= 0 } }.let { day.getChildAt(it).performClick() }
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.buttonPositive) }.performClick()

        // isShowing passes over the dismissed confirm dialog, so the share button is taken from
        // the streak dialog.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.share) }.performClick()
        val sent = chooser().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val image = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("content", "com.norbevia.coachkav", "image/jpg"), listOf(image.scheme, image.authority, sent.type))
        // The shared file sits in the app cache under the URI's last path segment. Decoding it
        // checks the rendered image is 600 pixels wide.
        assertEquals(600, BitmapFactory.decodeFile(File(koin.get<Context>().cacheDir, image.lastPathSegment!!).path).width)
    }

    /** Opens the other resources list and taps the row with the title. */
    private fun openOther(title: String) {
        // Three rows are awaited before a title is looked up.
        val other = rows(list(GetResourceListRequest.Type.OTHER), R.id.recycler, 3)
        // indexOf gives -1 for a title not laid out, and the click would then fail on a null
        // child.
        other.getChildAt(titles(other).indexOf(title)).performClick()
    }

    @Test
    fun pdfResourceOpensTheViewerWithTheDownloadedPages() {
        signIn()
        openOther("Training plan")
        val pdf = open(started(PDFViewerActivity::class.java), PDFViewerActivity::class.java)
        assertEquals("Training plan", pdf.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The PDF viewer puts its ViewPager as the container's first child. The adapter is set
        // only after the download, so it is polled.
        val pager = pdf.findViewById<ViewGroup>(R.id.container).getChildAt(0) as ViewPager
        // The adapter's count is the number of pages, two for this document.
        assertEquals(2, waitFor { pager.adapter }.count)
    }

    @Test
    fun pdfThatCannotBeDownloadedClosesTheViewerWithANetworkError() {
        signIn()
        openOther("Old plan")
        val pdf = open(started(PDFViewerActivity::class.java), PDFViewerActivity::class.java)
        // isFinishing turns true when the viewer closes itself after the failed download; the
        // toast is read only after that.
        waitFor { pdf.isFinishing.takeIf { it } }
        assertEquals(pdf.getString(R.string.error_network), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoResourceOpensThePlayerWithItsUrl() {
        signIn()
        openOther("Warm-up video")
        val video = open(started(VideoViewerActivity::class.java), VideoViewerActivity::class.java)
        assertEquals("Warm-up video", video.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val player = video.findViewById<PlayerView>(R.id.videoView).player!!
        // The media URI is the configured server URL joined with the file's path, so the path is
        // relative to the server root.
        assertEquals(video.getString(R.string.settings_server_url) + "docs/Warm-up.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun otherFileIsHandedToTheAppThatViewsIt() {
        signIn()
        openOther("Notes")
        // No viewer class is matched here: the file goes out as an ACTION_VIEW intent whose data
        // is its full URL.
        val view = waitFor { generateSequence { shadowOf(koin.get<android.app.Application>()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals(koin.get<android.content.Context>().getString(R.string.settings_server_url) + "docs/Notes.txt", view.dataString)
    }

    @Test
    fun lessonLinkThatNoAppOpensLeavesTheLessonShown() {
        signIn()
        val web = lesson().findViewById<WebView>(R.id.webview)
        // With checkActivities(true), starting an activity throws when nothing resolves the
        // intent, as for the tel: link below.
        shadowOf(koin.get<android.app.Application>()).checkActivities(true)

        // The client must still return true, so the WebView doesn't load the link and the lesson
        // stays shown.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:+15550100"))
    }

    @Test
    fun closingTheVideoReleasesItsPlayer() {
        signIn()
        openOther("Warm-up video")
        // screen keeps the controller, so the test can run the lifecycle down to destroy.
        val video = screen(started(VideoViewerActivity::class.java), VideoViewerActivity::class.java)
        // ExoPlayer plays on its own looper thread; keeping that thread lets the test see when the
        // player is released.
        val playback = (video.get().findViewById<PlayerView>(R.id.videoView).player as SimpleExoPlayer).playbackLooper.thread
        video.pause().stop().destroy()

        // Release can end the playback thread after destroy returns, so liveness is polled rather
        // than asserted once.
        waitFor { playback.takeUnless { it.isAlive } }
    }
}
