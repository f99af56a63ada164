/*
 * Robolectric tests that drive the photo-album, nutrition and connected-apps screens through their
 * views, then check the results on screen or through the app's own operations taken from koin. The
 * helpers build each screen from the intent the previous screen started. albumList selects the
 * second page of the data screen, openAlbum clicks an album row and builds AlbumActivity from that
 * click's intent, and nutritionScreen and connectedApps start from the side-menu intent. Most
 * steps run inside waitFor with a block that yields null until the awaited state shows, so loads
 * that finish later are not read too early.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norbevia.app.R
import com.norbevia.app.data.operation.album.GetAlbum
import com.norbevia.app.data.operation.app.DisconnectApp
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.request.DisconnectAppRequest
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetAlbumRequest
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.presentation.front.adapter.AlbumListAdapter
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.front.view.SimplifiedDatesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.structure.model.Configuration
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/** Photo albums (DATA tab), photos, nutrition and connected apps. */
class AlbumsNutritionAppsTest : JobScreenTest() {

    /**
     * Returns the album list: the data screen's two-tab TabLayout is switched to its second tab,
     * then the first recycler whose adapter is an AlbumListAdapter holding at least one item is
     * taken.
     */
    private fun albumList(): RecyclerView {
        val main = dataTab()
        // Only a TabLayout with exactly two tabs qualifies, so any other tab bar in the window is
        // skipped; the block yields null until such a layout exists.
        val tabs = waitFor { views(main.window.decorView).filterIsInstance<TabLayout>().firstOrNull { it.tabCount == 2 } }
        tabs.getTabAt(1)!!.select()
        return recyclerOf(main) { it is AlbumListAdapter && it.itemCount > 0 }
    }

    private fun openAlbum(title: String): AlbumActivity {
        val list = albumList()
        // The first row whose texts contain the title is clicked; first throws if no row matches,
        // so a misspelt title fails here.
        rows(list).first { title in texts(it) }.performClick()
        // The click only records the started intent, so the album screen is built by hand from it,
        // with the list's activity as the starter.
        return Robolectric.buildActivity(AlbumActivity::class.java, started(list.context as Activity, AlbumActivity::class.java)).setup().get()
    }

    /**
     * Every recycler item is cast to Album.Photo, so an item of any other type makes the cast
     * fail.
     */
    private fun photos(album: AlbumActivity) = items(album.findViewById(R.id.recycler)).map { it as Album.Photo }

    @Test
    fun dataTabSecondPageListsTheAlbums() {
        val shown = items(albumList()).map { it as AlbumList.Item }

        // The pairs fix both order and counts: the album with two photos comes first, then the
        // empty one.
        assertEquals(listOf("Progress photos" to 2, "Meals" to 0), shown.map { it.title to it.count })
    }

    @Test
    fun photoPickedFromTheGalleryIsAddedToTheAlbum() {
        val album = openAlbum("Meals")
        // The empty placeholder is checked before adding, so the later count of one starts from
        // zero.
        assertEquals(View.VISIBLE, waitFor { album.findViewById<View>(R.id.empty).visibility.takeIf { it == View.VISIBLE } })
        album.findViewById<View>(R.id.toolbarAdd).performClick()
        album.findViewById<View>(R.id.imagePickerGallery).performClick()
        // The gallery option launches a picker for a result; its intent is needed to route the
        // result back to the album.
        val pick = waitFor { shadowOf(album).nextStartedActivityForResult }
        // A real 40 by 30 PNG is written to the cache, so the album receives a file URI it can
        // read.
        val file = File(album.cacheDir, "meal.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        waitFor { photos(album).takeIf { it.size == 1 } }
        // Reopening the album checks that the photo was stored and not only shown in the first
        // screen's list.
        assertEquals(1, photos(openAlbum("Meals")).size)
    }

    @Test
    fun galleryGivingNothingBackAddsNoPhoto() {
        val album = openAlbum("Meals")
        album.findViewById<View>(R.id.toolbarAdd).performClick()
        album.findViewById<View>(R.id.imagePickerGallery).performClick()
        val pick = waitFor { shadowOf(album).nextStartedActivityForResult }
        // An OK result whose intent carries no data URI, so there is nothing to add.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, Intent())

        // Checked on a freshly opened album, so a photo stored by this flow would show up here.
        assertTrue(photos(openAlbum("Meals")).isEmpty())
    }

    @Test
    fun deletingABrowsedPhotoRemovesThatPhotoOnTheServer() {
        val album = openAlbum("Progress photos")
        waitFor { photos(album).takeIf { it.size == 2 } }
        // Tapping the first photo starts the browser, which is then built from that started
        // intent.
        rows(album.findViewById(R.id.recycler))[0].performClick()
        val browse = Robolectric.buildActivity(PhotoBrowseActivity::class.java, started(album, PhotoBrowseActivity::class.java)).setup().get()
        browse.findViewById<View>(R.id.btnDelete).performClick()
        // Deleting asks first: the latest ConfirmationDialog is awaited and its positive button
        // pressed.
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<ConfirmationDialog>().lastOrNull() }.findViewById<View>(R.id.buttonPositive).performClick()
        // This item only supplies the album's id, title and count for the request that re-reads
        // the album.
        val item = AlbumList.Item("a1", "Progress photos", null, 2)
        // The album is re-read through the operation until one photo is left, which shows the
        // delete went through on the server.
        val left = waitFor { koin.get<GetAlbum>()(GetAlbumRequest(item, GetAlbumListRequest.Client)).blockingFirst().photos.takeIf { it.size == 1 } }

        // The photo that is left is identified by its measurementId, so the test fails if the
        // wrong photo was removed.
        assertEquals(9102, left.single().measurementId)
        assertEquals(Activity.RESULT_OK, waitFor { shadowOf(browse).resultCode.takeIf { it == Activity.RESULT_OK } })
    }

    @Test
    fun comparingShowsTheFirstAndLastPhotosInBothOrientations() {
        val album = openAlbum("Progress photos")
        waitFor { photos(album).takeIf { it.size == 2 } }
        album.findViewById<View>(R.id.toolbarCompare).performClick()
        val intent = started(album, PhotoCompareActivity::class.java)
        // The same start intent is built once per orientation, so the portrait and the landscape
        // layouts must each fill both titles.
        for (orientation in listOf("port", "land")) {
            RuntimeEnvironment.setQualifiers("+$orientation")
            val compare = Robolectric.buildActivity(PhotoCompareActivity::class.java, intent).setup().get()
            val top = waitFor { compare.findViewById<TextView>(R.id.toolbarTitleTop).text.toString().takeIf { it.isNotEmpty() } }
            val bottom = waitFor { compare.findViewById<TextView>(R.id.toolbarTitleBottom).text.toString().takeIf { it.isNotEmpty() } }
            // Different titles show that two different photos are compared, not the same photo
            // twice.
            assertFalse(top == bottom)
        }
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen and tear
     * it down.
     */
    private fun nutritionScreen() =
        Robolectric.buildActivity(NutritionActivity::class.java, sideMenu(R.string.nutrition, NutritionActivity::class.java)).setup()

    private fun nutrition(): NutritionActivity = nutritionScreen().get()

    @Test
    fun nutritionShowsTodaysFoodLog() {
        val screen = nutrition()
        assertEquals(View.VISIBLE, waitFor { screen.findViewById<View>(R.id.nutritionMain).visibility.takeIf { it == View.VISIBLE } })

        // The food log is whichever recycler in the window has a row with the logged meal; the
        // portion is then looked for in that same list.
        val log = waitFor { views(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { r -> rows(r).any { "Chicken salad" in texts(it) } } }
        assertTrue(rows(log).any { "350 g" in texts(it) })
    }

    @Test
    fun nutritionWithoutAStoredConfigurationSaysSo() {
        val intent = sideMenu(R.string.nutrition, NutritionActivity::class.java)
        // The stored Configuration is removed before the screen is built, so its load fails; the
        // expected toast is the generic error naming NullPointerException.
        koin.get<LocalRemoveObject>()(GetObjectRequest(Configuration::class)).blockingFirst()
        val screen = Robolectric.buildActivity(NutritionActivity::class.java, intent).setup().get()

        assertEquals(screen.getString(R.string.error_unknown, "NullPointerException"), waitFor { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun nutritionEastOfUtcShowsTheFoodOfTheDayItShows() = inZone("Europe/Berlin") {
        val screen = nutrition()
        // The day the server seeds as today, picked as the calendar dialog hands it on.
        val today = LocalDate.now(ZoneOffset.UTC)
        // The month is passed as monthValue - 1, a zero-based month, so March (3) is set as 2;
        // pushing the day into changeDayTrigger stands in for the calendar dialog.
        screen.findViewById<SimplifiedDatesView>(R.id.cvDatesView).changeDayTrigger.onNext(CalendarDay { set(today.year, today.monthValue - 1, today.dayOfMonth) })
        waitFor { views(screen.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { r -> rows(r).any { "Chicken salad" in texts(it) } } }
    }

    private fun connectedApps(): ConnectAppActivity =
        Robolectric.buildActivity(ConnectAppActivity::class.java, sideMenu(R.string.connected_apps_title, ConnectAppActivity::class.java)).setup().get()

    /**
     * The rows of the recycler with the given id on the given screen.
     */
    private fun appRows(screen: Activity, list: Int) = rows(screen.findViewById(list))

    @Test
    fun connectedAppsListCronometerAsConnected() {
        val apps = connectedApps()
        // The seeded state has exactly one connected app, so the list of available apps is
        // expected to be empty.
        waitFor { appRows(apps, R.id.connectedRecycler).takeIf { it.size == 1 } }

        assertTrue(appRows(apps, R.id.availableRecycler).isEmpty())
    }

    @Test
    fun disconnectingThenConnectingCronometerThroughTheRedirect() {
        val apps = connectedApps()
        // Tapping the connected app starts its agreement screen, which is then built from that
        // intent.
        waitFor { appRows(apps, R.id.connectedRecycler).firstOrNull() }!!.performClick()
        val agreement = Robolectric.buildActivity(AppAgreementActivity::class.java, started(apps, AppAgreementActivity::class.java)).setup().get()
        // Once the disconnect finishes, the disconnect button gives way to agree.
        waitFor { agreement.findViewById<View>(R.id.disconnect).takeIf { it.visibility == View.VISIBLE } }.performClick()
        waitFor { agreement.findViewById<View>(R.id.agree).takeIf { it.visibility == View.VISIBLE } }

        // A fresh screen reloads both lists, so the app now appears among the available ones.
        val again = connectedApps()
        waitFor { appRows(again, R.id.availableRecycler).firstOrNull() }!!.performClick()
        val offer = Robolectric.buildActivity(AppAgreementActivity::class.java, started(again, AppAgreementActivity::class.java)).setup().get()
        offer.findViewById<View>(R.id.agree).performClick()
        // Agreeing opens the provider's page in a browser; only the host of the started intent is
        // checked.
        assertEquals("www.cronometer.com", waitFor { shadowOf(offer).nextStartedActivity }.data!!.host)
        // The sign-in redirect is simulated by an ACTION_VIEW on the app's callback URI carrying a
        // code; the disconnect button showing again marks the app as connected.
        val redirect = Robolectric.buildActivity(AppAgreementActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("norbevia://cronometer?code=abc123"))).setup().get()
        waitFor { redirect.findViewById<View>(R.id.disconnect).takeIf { it.visibility == View.VISIBLE } }

        val after = connectedApps()
        waitFor { appRows(after, R.id.connectedRecycler).takeIf { it.size == 1 } }
    }

    @Test
    fun nutritionWithoutASourceOffersToConnectOne() {
        // The only source is disconnected through the operation before the screen opens, so the
        // not-connected placeholder is expected.
        koin.get<DisconnectApp>()(DisconnectAppRequest(AppType.cronometer.name)).blockingFirst()
        val screen = nutrition()
        waitFor { screen.findViewById<View>(R.id.notConnectedPlaceholder).takeIf { it.visibility == View.VISIBLE } }
        screen.findViewById<View>(R.id.connectNutritionData).performClick()

        val apps = Robolectric.buildActivity(ConnectAppActivity::class.java, started(screen, ConnectAppActivity::class.java)).setup().get()
        waitFor { appRows(apps, R.id.availableRecycler).takeIf { it.size == 1 } }
    }

    @Test
    fun nutritionRecreatedShowsEachTabOnceAndLeavesNoReceiverWhenClosed() {
        // Counts the receivers for the food-log action before the screen exists, as a baseline for
        // after it closes.
        val before = receivers("foodLogBroadcast")
        val screen = nutritionScreen()
        waitFor { screen.get().findViewById<View>(R.id.nutritionMain).takeIf { it.visibility == View.VISIBLE } }
        // Recreation adds the fragments again; idling the main looper lets pending transactions
        // finish before the fragments are counted.
        screen.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Two fragments in the container means each tab is shown once; a duplicated tab would make
        // the count 4.
        assertEquals(2, screen.get().supportFragmentManager.fragments.count { it.id == R.id.nutritionContainerFragment })

        // After a full teardown the receiver count must be back at the baseline, so a receiver
        // left registered fails the test.
        screen.pause().stop().destroy()
        assertEquals(before, receivers("foodLogBroadcast"))
    }
}
