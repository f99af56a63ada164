/*
 * Robolectric tests that run community, post and comment features through the app's own screens,
 * then check the results through koin operations or the data the server stored. freshServer runs
 * before every test, so each test starts from the same seeded posts, communities and members.
 * Screens are built from intents whose parameters are written by ParametersSerializer, and most
 * checks wait on the view tree through waitFor blocks that yield null until the expected state
 * shows. The texts helper measures and lays out a view 1080 pixels wide before reading its
 * TextViews, which is what makes RecyclerView children exist for rows, row and pickGif. Posts made
 * inside a test are found again by their text, so each test uses wording of its own.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.data.operation.community.GetCommunityPosts
import com.norbevia.app.domain.structure.request.GetCommunityPostsRequest
import android.os.Looper
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBitmapFactory
import com.linkedin.android.spyglass.ui.RichEditorView
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.norbevia.app.data.operation.community.AddCommunity
import com.norbevia.app.data.operation.community.GetPostComments
import com.norbevia.app.domain.structure.request.AddCommunityRequest
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest
import android.content.Context
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import org.junit.Assert.assertNull
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.function.Supplier
import javax.imageio.ImageIO
import com.norbevia.stubserver.StubServer
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norbevia.app.data.operation.community.DeletePost
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.request.DeletePostRequest
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.CopyOnWriteArrayList

/** Communities, posts and comments against the backend stand-in, through the app's own screens. */
class CommunitiesFlowTest : AppTest() {

    /** Each test starts from the seeded state. */
    @Before fun seeded() = freshServer()

    /**
     * The parameters are written into the intent by the app's ParametersSerializer in the order
     * given, and the controller is returned after setup so callers can also drive the lifecycle.
     */
    private fun <T : Activity> screen(type: Class<T>, vararg params: Any) = Robolectric.buildActivity(type,
        koin.get<ParametersSerializer>().write(Intent(RuntimeEnvironment.getApplication(), type), params.toList())).setup()

    /**
     * Same as screen, but returns the activity itself.
     */
    private fun <T : Activity> start(type: Class<T>, vararg params: Any): T = screen(type, *params).get()

    /**
     * Reads the communities through the operation and picks one by id; first throws if the id is
     * not listed.
     */
    private fun community(id: Int): CommunityList.Community = koin.get<GetCommunities>()(Unit).blockingFirst().items.first { it.id == id }

    /** All texts under the view, laid out as a screen would. */
    private fun texts(view: View, height: Int = 4000): List<String> {
        // Width is exact at 1080 and height at most the given value, so a RecyclerView lays out
        // only the rows that fit: a height of 1200 yields fewer texts than the default 4000.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        fun walk(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The walk is depth-first in child order, so texts come back in on-screen order for a
        // vertical layout; views that are neither TextViews nor groups add nothing.
        return walk(view)
    }

    /**
     * The recycler counts as loaded once any laid-out text in it is not blank; an empty list never
     * satisfies the wait.
     */
    private fun rows(activity: Activity, recycler: Int = R.id.recycler): RecyclerView =
        waitFor { activity.findViewById<RecyclerView>(recycler)?.takeIf { texts(it).any { t -> t.isNotBlank() } } }

    @Test
    fun communitiesTabListsMineAndOpensMentions() {
        signIn()
        val main = start(MainActivity::class.java, MainActivityRequest(NavBarItemType.COMMUNITIES))
        // The list is awaited until it shows "All members", which marks the communities as loaded.
        val list = waitFor { main.findViewById<RecyclerView>(R.id.recycler)?.takeIf { texts(it).contains("All members") } }

        list.getChildAt(0).performClick()
        val opened = nextStarted(main)
        // Only the class of the started intent is checked; the screen is then built from that same
        // intent.
        assertEquals(MentionsReactionsActivity::class.java.name, opened.component!!.className)
        // Anna has no mentions: the screen says so.
        val mentions = Robolectric.buildActivity(MentionsReactionsActivity::class.java, opened).setup().get()
        waitFor { mentions.findViewById<View>(R.id.emptyListPlaceholder).takeIf { it.isShown } }

        // Ben then mentions her; her refresh shows the mention, and the empty text goes.
        signIn("ben@example.com", "ben-pass1")
        // The second member posts with a mention of member 1 from their own session; signing in
        // again restores the first user before the screen reloads.
        koin.get<AddPost>()(AddPostRequest(null, 2, communityId = 1, description = "Well done, Anna", mentionMemberIds = listOf(1))).blockingFirst()
        signIn()
        // Pushing into reloadTrigger refreshes the list in place, with no new screen.
        mentions.reloadTrigger.onNext(Unit)
        waitFor { mentions.findViewById<RecyclerView>(R.id.recycler).takeIf { it.isShown && texts(it).any { t -> "Ben Okafor" in t } } }
        assertFalse(mentions.findViewById<View>(R.id.emptyListPlaceholder).isShown)
    }

    @Test
    fun mentionOpensThePostDetails() {
        signIn("ben@example.com", "ben-pass1")
        // Built with no intent at all, so the screen loads the mentions of whoever is signed in.
        val mentions = Robolectric.buildActivity(MentionsReactionsActivity::class.java).setup().get()
        val list = rows(mentions)

        val shown = texts(list).joinToString()
        // Rows are joined into one string, so the failure message shows everything that was
        // listed.
        assertTrue(shown, shown.contains("Anna Berg mentioned you"))
        list.getChildAt(0).performClick()
        assertEquals(PostDetailsActivity::class.java.name, nextStarted(mentions).component!!.className)
    }

    @Test
    fun postDetailsOpensTheThread() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity::class.java)
            .putExtra("content", PostDetailsDTO(1, 1, 3, 3)).putExtra("origin", PostOrigin.MENTIONSANDREACTIONS)
        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, intent).setup().get()
        // The details screen opens the thread straight away, so the next started intent is the
        // comments screen.
        val next = nextStarted(details)
        assertEquals(CommunityCommentsActivity::class.java.name, next.component!!.className)

        val thread = Robolectric.buildActivity(CommunityCommentsActivity::class.java, next).setup().get()
        // Counted over all texts, so a comment shown twice would give 2 and fail.
        assertEquals(1, texts(rows(thread)).count { "Slept before 23:00" in it })
    }

    @Test
    fun feedShowsPinnedPostFirst() {
        signIn()
        val feed = start(CommunityActivity::class.java, community(1), UserType.CLIENT)
        val all = texts(rows(feed)).joinToString()

        // The welcome post's index must fall in 0 until the index of the steps post: a missing
        // welcome gives -1, and a missing steps post makes the range empty, so either case fails.
        assertTrue(all, all.indexOf("Welcome to the community") in 0 until all.indexOf("8000 steps"))
    }

    /**
     * Reads a community's posts as the given user; a null item list becomes empty.
     */
    private fun posts(community: Int, user: Int = 1) =
        koin.get<GetCommunityPosts>()(GetCommunityPostsRequest(community, user)).blockingFirst().items.orEmpty()

    /**
     * texts lays the list out first, then only the children currently attached are searched, so a
     * row scrolled out of view is not found.
     */
    private fun row(list: RecyclerView, text: String): View =
        waitFor { texts(list); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> text in t } } }

    /**
     * RichEditorView has its own setText; any other field is cast to EditText, and the cast throws
     * for any other view.
     */
    private fun type(activity: Activity, id: Int, text: String) = when (val field = activity.findViewById<View>(id)) {
        is RichEditorView -> field.setText(text)
        else -> (field as EditText).setText(text)
    }

    @Test
    fun likingAPostIsStored() {
        signIn()
        val feed = start(CommunityActivity::class.java, community(1), UserType.CLIENT)
        // The like control of the row holding the steps post is tapped.
        row(rows(feed), "8000 steps").findViewById<View>(R.id.like_container).performClick()

        // Waits until the server reports post 2 as liked by user 1.
        waitFor { posts(1).first { it.id == 2 }.takeIf { it.liked } }
        // The like count must have risen to 2.
        assertEquals(2, posts(1).first { it.id == 2 }.likes)
    }

    @Test
    fun writtenPostReachesTheFeed() {
        signIn()
        val add = start(AddCommunityPostActivity::class.java, community(1))
        // The author name shows once the screen has loaded, and only then is text typed.
        waitFor { add.findViewById<TextView>(R.id.name).text.takeIf { it.isNotBlank() } }
        type(add, R.id.postText, "Tempo run tonight at seven")
        add.findViewById<View>(R.id.publish).performClick()

        // isFinishing becomes true when the screen closes after a successful publish.
        waitFor { add.isFinishing.takeIf { it } }
        assertTrue(posts(1).any { it.description == "Tempo run tonight at seven" })
    }

    @Test
    fun blankPostCannotBePublished() {
        signIn()
        val add = start(AddCommunityPostActivity::class.java, community(1))
        // Only spaces are typed; idling the main looper lets any work posted by the change run
        // before publish is checked.
        type(add, R.id.postText, "   ")
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(add.findViewById<View>(R.id.publish).isEnabled)
    }

    @Test
    fun editedPostKeepsItsMentions() {
        signIn()
        // The post holds a mention token for member 2, and mentionIds lists the same member.
        val add = start(AddCommunityPostActivity::class.java, ownPost("Thanks @[uid=2] for the tips", listOf(2)))
        // Appending to the editor's text keeps the existing token in place, as a user typing at
        // the end would.
        add.findViewById<RichEditorView>(R.id.postText).text.append(" on hills")
        add.findViewById<View>(R.id.publish).performClick()

        val edited = waitFor { posts(1).firstOrNull { it.description.endsWith(" on hills") } }
        // The token must survive the edit unchanged, along with the mention list.
        assertEquals("Thanks @[uid=2] for the tips on hills", edited.description)
        assertEquals(listOf(2), edited.mentions!!.map { it.id })
    }

    @Test
    fun commentWithAMentionIsAddedToTheThread() {
        signIn()
        val post = posts(1).first { it.id == 1 }
        val thread = start(CommunityCommentsActivity::class.java, post, community(1))
        rows(thread)
        (footer(thread, R.id.inputMessage) as EditText).append("Me too, thanks @Be")
        // Picking the suggestion turns the typed partial name into the mention token for member 2.
        row(footer(thread, R.id.mentionsRecycler) as RecyclerView, "Ben Okafor").performClick()
        footer(thread, R.id.buttonSend).performClick()

        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { t -> t.any { it.startsWith("Me too, thanks") } } }
        val comment = comments(post).first { it.description.startsWith("Me too") }
        // The stored text carries the token in place of the typed partial name, and the mention
        // list holds member 2.
        assertEquals("Me too, thanks @[uid=2]", comment.description)
        assertEquals(listOf(2), comment.mentions!!.map { it.id })
    }

    @Test
    fun reportIsStoredAndClosesTheScreen() {
        signInAsBen()
        // The report screen is opened for post 2 of community 1.
        val report = start(ReportPostActivity::class.java, posts(1).first { it.id == 2 })
        type(report, R.id.postText, "Off topic")
        report.findViewById<View>(R.id.report).performClick()

        waitFor { report.isFinishing.takeIf { it } }
        // The server's stored reports must hold exactly one entry, for post 2.
        assertEquals(listOf(2), StubServer.stored("reports").map { it.asJsonObject["id"].asInt })
    }

    @Test
    fun coachCreatesACommunity() {
        signInCoach()
        // Built with no intent, so the screen opens as a new community form.
        val add = Robolectric.buildActivity(AddCommunityActivity::class.java).setup().get()
        type(add, R.id.communityName, "Yoga mornings")
        add.findViewById<View>(R.id.submit).performClick()

        waitFor { add.isFinishing.takeIf { it } }
        assertTrue(koin.get<GetCommunities>()(Unit).blockingFirst().items.any { it.title == "Yoga mornings" })
    }

    @Test
    fun coachAddsAMember() {
        signInCoach()
        // The coach manages community 2; tapping a member's row adds that member.
        val manage = start(ManageCommunityUsersActivity::class.java, community(2))
        row(rows(manage), "Anna Berg").performClick()

        // The member count reaching 3 shows the add was stored.
        waitFor { community(2).takeIf { it.userCount == 3 } }
    }

    /** A post of Anna's in community 1, written through the app's own operation. */
    private fun ownPost(text: String, mentionIds: List<Int>? = null): Post {
        // Posted as user 1 in community 1; the post is found again by its exact text, so a
        // duplicate text would return whichever matches first.
        koin.get<AddPost>()(AddPostRequest(null, 1, communityId = 1, description = text, mentionMemberIds = mentionIds)).blockingFirst()
        return posts(1).first { it.description == text }
    }

    @Test
    fun ownPostIsDeletedFromItsOptions() {
        signIn()
        ownPost("Rest day, see you Monday")
        val feed = start(CommunityActivity::class.java, community(1), UserType.CLIENT)
        // A long press on the row opens the contextual options, whose remove entry is then tapped.
        row(rows(feed), "Rest day").performLongClick()
        waitFor { feed.findViewById<View>(R.id.contextualPickerBody).findViewById<View>(R.id.remove).takeIf { it.isShown } }.performClick()
        // The dialog binds its buttons once its window is attached.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.findViewById<TextView>(R.id.title).text.isNotEmpty() } }
            .findViewById<View>(R.id.buttonPositive).performClick()

        // Waits until the server no longer lists the post.
        waitFor { posts(1).none { it.description == "Rest day, see you Monday" }.takeIf { it } }
    }

    @Test
    fun tappingAPictureOpensTheViewer() {
        signIn()
        val feed = start(CommunityActivity::class.java, community(1), UserType.CLIENT)
        val carousel = row(rows(feed), "8000 steps").findViewById<ViewGroup>(R.id.carousel)
        // The first child inside the carousel's first child is tapped once it exists.
        waitFor { (carousel.getChildAt(0) as ViewGroup).getChildAt(0) }.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start is read from the application's shadow, which is where this test finds the
        // viewer's intent.
        assertEquals(ImageViewerActivity::class.java.name, waitFor { app.nextStartedActivity }.component!!.className)
    }

    @Test
    fun commentOfAnotherIsReportedFromTheThread() {
        signIn()
        val thread = start(CommunityCommentsActivity::class.java, posts(1).first { it.id == 1 }, community(1))
        row(rows(thread), "Slept before 23:00").performLongClick()
        waitFor { thread.findViewById<View>(R.id.contextualPickerBody).findViewById<View>(R.id.report).takeIf { it.isShown } }.performClick()

        assertEquals(ReportPostActivity::class.java.name, nextStarted(thread).component!!.className)
    }

    /** A community of the coach's own, so no other test sees it change. */
    private fun ownCommunity(title: String): CommunityList.Community {
        // Creates the community as the signed-in coach, then finds it by title, so titles must be
        // unique within a test.
        koin.get<AddCommunity>()(AddCommunityRequest(title = title)).blockingFirst()
        return koin.get<GetCommunities>()(Unit).blockingFirst().items.first { it.title == title }
    }

    /** The coach's COMMUNITIES tab (the coach app's navbar) and its list, once loaded. */
    private fun coachCommunitiesTab(): Pair<View, RecyclerView> {
        // The main screen opens on the COMMUNITIES item with the COACH user type.
        val main = start(MainActivity::class.java, MainActivityRequest(NavBarItemType.COMMUNITIES), UserType.COACH)
        // The tab's fragment is tagged with the nav item's name; its view is null until the
        // fragment is created.
        val tab = waitFor { main.supportFragmentManager.findFragmentByTag(NavBarItemType.COMMUNITIES.name)?.view }
        // The list counts as loaded once it shows "All members".
        return tab to waitFor { tab.findViewById<RecyclerView>(R.id.recycler).takeIf { "All members" in texts(it) } }
    }

    @Test
    fun coachEditsACommunityFromTheList() {
        signInCoach()
        ownCommunity("Stretch club")
        val (tab, list) = coachCommunitiesTab()
        // The options of a community open from its more button, not from a long press.
        row(list, "Stretch club").findViewById<View>(R.id.more).performClick()
        waitFor { tab.findViewById<View>(R.id.contextualPickerBody).findViewById<View>(R.id.edit).takeIf { it.isShown } }.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Other started intents are skipped until the one for AddCommunityActivity comes up.
        val started = waitFor { app.nextStartedActivity?.takeIf { it.component?.className == AddCommunityActivity::class.java.name } }
        val edit = Robolectric.buildActivity(AddCommunityActivity::class.java, started).setup().get()
        // The edit form is prefilled with the current title.
        assertEquals("Stretch club", edit.findViewById<TextView>(R.id.communityName).text.toString())
        type(edit, R.id.communityName, " ")
        // A title of a single space disables submit.
        assertFalse(edit.findViewById<View>(R.id.submit).isEnabled)
        type(edit, R.id.communityName, "Stretch and mobility")
        edit.findViewById<View>(R.id.submit).performClick()

        waitFor { edit.isFinishing.takeIf { it } }
        val titles = koin.get<GetCommunities>()(Unit).blockingFirst().items.map { it.title }
        // The old title must be gone, so the edit renamed the community rather than adding
        // another.
        assertTrue(titles.toString(), "Stretch and mobility" in titles && "Stretch club" !in titles)
    }

    @Test
    fun coachDeletesACommunityFromTheList() {
        signInCoach()
        ownCommunity("Board games")
        val (tab, list) = coachCommunitiesTab()
        row(list, "Board games").findViewById<View>(R.id.more).performClick()
        waitFor { tab.findViewById<View>(R.id.contextualPickerBody).findViewById<View>(R.id.remove).takeIf { it.isShown } }.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { "Board games" in it.findViewById<TextView>(R.id.title).text } }
            .findViewById<View>(R.id.buttonPositive).performClick()

        // "All members" keeps a list that is still empty from passing for one that has dropped the
        // entry.
        waitFor { texts(list).takeIf { "All members" in it && "Board games" !in it } }
        assertTrue(koin.get<GetCommunities>()(Unit).blockingFirst().items.none { it.title == "Board games" })
    }

    @Test
    fun feedLoadsTheNextPageOnScrollingWithPinnedFirst() {
        signInCoach()
        val club = ownCommunity("Paging club")
        (1..12).forEach {
            koin.get<AddPost>()(AddPostRequest(null, 3, communityId = club.id, description = "Paging post $it", isPinned = it == 1, pinnedBy = 3)).blockingFirst()
            Thread.sleep(2)
        }
        val feed = start(CommunityActivity::class.java, club, UserType.COACH)
        val list = feed.findViewById<RecyclerView>(R.id.recycler)
        // One page of ten: the pinned block (header, post, footer, label), then nine posts with their footers.
        waitFor { list.adapter!!.itemCount.takeIf { it == 22 } }
        // A screen's height of it: too little to reach the end of the page.
        assertEquals(listOf("Pinned posts", "Paging post 1"), texts(list, 1200).filter { it == "Pinned posts" || it.startsWith("Paging") }.take(2))

        // The first page holds 22 items: 4 for the pinned block plus 9 posts at 2 items each;
        // scrolling far past the end asks for the next page.
        list.scrollBy(0, 100_000)
        // The next page adds the two remaining posts with their footers: 22 + 2 × 2 = 26.
        waitFor { list.adapter!!.itemCount.takeIf { it == 26 } }
        list.scrollBy(0, 100_000)
        assertTrue(texts(list).joinToString(), texts(list).containsAll(listOf("Paging post 2", "Paging post 3")))
    }

    @Test
    fun coachPinsAndUnpinsAPost() {
        signInCoach()
        val club = ownCommunity("Pin club")
        koin.get<AddPost>()(AddPostRequest(null, 3, communityId = club.id, description = "Pin me")).blockingFirst()
        val feed = start(CommunityActivity::class.java, club, UserType.COACH)
        val list = rows(feed)
        // Re-read from the server on every call, so the pinnedBy checks see the stored state.
        fun post() = posts(club.id, 3).first { it.description == "Pin me" }
        // Waits until the option is shown inside the contextual picker, then returns it.
        fun option(id: Int) = waitFor { feed.findViewById<View>(R.id.contextualPickerBody).findViewById<View>(id).takeIf { it.isShown } }

        // The coach app's sheet (this client build always offers the client's one).
        feed.displayOptionsForCoach(post())
        option(R.id.pinPost).performClick()
        // The filtered texts must read exactly pinned header, the post, then the posts header, so
        // the post sits in the pinned block.
        waitFor { texts(list).filter { it in listOf("Pinned posts", "Pin me", "Posts") }.takeIf { it == listOf("Pinned posts", "Pin me", "Posts") } }
        // pinnedBy holds user 3, the id under which the coach's posts are made above.
        assertEquals(3, post().pinnedBy)

        feed.displayOptionsForCoach(post())
        option(R.id.unpinPost).performClick()
        waitFor { texts(list).takeIf { "Pinned posts" !in it && "Pin me" in it } }
        // Unpinning clears pinnedBy to null.
        assertNull(post().pinnedBy)
    }

    /** A picture (or a video) handed back as the system picker does: a content URI that the resolver opens. */
    private fun pickPicture(activity: Activity, kind: String = "image", bytes: ByteArray? = null) {
        // The gallery option starts a picker for a result; its intent routes the result back.
        activity.findViewById<View>(R.id.imagePickerGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The nanosecond time in the document id gives each pick its own URI, so picks in one test
        // do not share a resolver registration.
        val uri = Uri.parse("content://com.android.providers.media.documents/document/$kind%3A${System.nanoTime()}")
        // Without explicit bytes, a real 64 by 48 PNG is encoded with ImageIO.
        val png = bytes ?: ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The supplier returns a new stream every time the app opens the URI.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri, Supplier { png.inputStream() })
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Taps the first GIF the GIF picker lists. */
    private fun pickGif(activity: Activity) {
        // The GIF list lives inside gifListView; its recycler is searched after a layout pass.
        val gifs = activity.findViewById<View>(R.id.gifListView).findViewById<RecyclerView>(R.id.rvGif)
        // Waits for the first row whose item holder already has a child, then taps that child.
        waitFor { texts(gifs); (0 until gifs.childCount).mapNotNull { gifs.getChildAt(it).findViewById<ViewGroup>(R.id.llGifItemParent) }.firstOrNull { it.childCount > 0 } }
            .getChildAt(0).performClick()
    }

    /**
     * The attachment count is the item count of the screen's recycler; it throws if no adapter is
     * set.
     */
    private fun attachments(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount

    /** Ben writes in the running club: the feed of community 1 keeps its seeded posts on one screen. */
    private fun signInAsBen() = signIn("ben@example.com", "ben-pass1")

    private fun addPostScreen(): AddCommunityPostActivity {
        // Opens the post form for community 2 and waits for the author name before returning.
        val add = start(AddCommunityPostActivity::class.java, community(2))
        waitFor { add.findViewById<TextView>(R.id.name).text.takeIf { it.isNotBlank() } }
        return add
    }

    private fun bensPost(text: String): Post {
        // Posts as user 2 in community 2 and reads it back by text as the same user.
        koin.get<AddPost>()(AddPostRequest(null, 2, communityId = 2, description = text)).blockingFirst()
        return posts(2, 2).first { it.description == text }
    }

    @Test
    fun postWithAPhotoIsUploadedWithProgress() {
        signInAsBen()
        val add = addPostScreen()
        type(add, R.id.postText, "New running shoes")
        add.findViewById<View>(R.id.addMorePhoto).performClick()
        pickPicture(add)

        // One attachment must be listed before the upload counter is read.
        waitFor { attachments(add).takeIf { it == 1 } }
        // The bar ends when the bytes sent reach the file's size (the form around it counts too).
        waitFor { add.findViewById<TextView>(R.id.counter).text.removeSuffix("%").toString().toIntOrNull()?.takeIf { it >= 100 } }
        add.findViewById<View>(R.id.publish).performClick()
        waitFor { add.isFinishing.takeIf { it } }
        // single fails if the post holds no resource or more than one.
        val url = posts(2, 2).first { it.description == "New running shoes" }.resources!!.single().url
        assertTrue(url, "/organization_communities/" in url)
    }

    @Test
    fun pictureAddedAfterARemovedVideoIsShownUntinted() {
        signInAsBen()
        val add = addPostScreen()
        add.findViewById<View>(R.id.addMorePhoto).performClick()
        // Only the URI marks the pick as a video; the bytes are still a PNG.
        pickPicture(add, "video")
        waitFor { attachments(add).takeIf { it == 1 } }
        val list = add.findViewById<RecyclerView>(R.id.recycler)
        // A layout pass creates the first child before its remove button is tapped.
        waitFor { texts(list); list.getChildAt(0) }.findViewById<View>(R.id.removeItem).performClick()
        waitFor { attachments(add).takeIf { it == 0 } }

        add.findViewById<View>(R.id.addMorePhoto).performClick()
        pickPicture(add)
        waitFor { attachments(add).takeIf { it == 1 } }
        // No color filter on the new picture means nothing carried over from the removed video.
        assertNull(waitFor { texts(list); list.getChildAt(0) }.findViewById<ImageView>(R.id.image).colorFilter)
    }

    @Test
    fun fileThatIsNoPictureIsRefusedWithAMessage() {
        // As a device's decoder does: bytes that are no image decode to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        signInAsBen()
        val add = addPostScreen()
        add.findViewById<View>(R.id.addMorePhoto).performClick()
        // Bytes that start like a PDF, under a document URI.
        pickPicture(add, "document", "%PDF-1.4 race plan".toByteArray())

        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == add.getString(R.string.error_file_is_not_a_picture) } }
        // After the refusal no attachment is listed.
        assertEquals(0, attachments(add))
    }

    @Test
    fun postWithAGifFromTheGifPicker() {
        signInAsBen()
        val add = addPostScreen()
        type(add, R.id.postText, "Friday mood")
        add.findViewById<View>(R.id.addGif).performClick()
        pickGif(add)

        waitFor { attachments(add).takeIf { it == 1 } }
        add.findViewById<View>(R.id.publish).performClick()
        waitFor { add.isFinishing.takeIf { it } }
        // The single stored resource must be flagged as a GIF.
        assertTrue(posts(2, 2).first { it.description == "Friday mood" }.resources!!.single().isGif)
    }

    @Test
    fun gifPickerAttachedAgainHandsOnAPickedGifOnce() {
        signInAsBen()
        val add = addPostScreen()
        val gifs = add.findViewById<View>(R.id.gifListView)
        (gifs.parent as ViewGroup).run { val at = indexOfChild(gifs); removeView(gifs); addView(gifs, at) }
        add.findViewById<View>(R.id.addGif).performClick()
        pickGif(add)

        // Exactly one attachment must follow a single pick, even after the reattach.
        assertEquals(1, waitFor { attachments(add).takeIf { it > 0 } })
    }

    /** The errors the app leaves unhandled while the block runs (on a device, each one ends the app). */
    private fun unhandledErrors(block: () -> Unit): List<Throwable> {
        // A copy-on-write list accepts errors reported from any thread while the block runs.
        val errors = CopyOnWriteArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        // The finally block resets the handler to null even if the block throws.
        try { block() } finally { RxJavaPlugins.setErrorHandler(null) }
        return errors
    }

    @Test
    fun threadOfADeletedPostAndFeedWithoutAStoredConfigurationLeaveNoErrorUnhandled() {
        signInAsBen()
        val post = bensPost("Gone soon")
        // The post is deleted through the operation, so the thread opens for a post the server no
        // longer has.
        koin.get<DeletePost>()(DeletePostRequest(post.id)).blockingFirst()

        val errors = unhandledErrors {
            val thread = start(CommunityCommentsActivity::class.java, post, community(2))
            // Waits for the refresh spinner to stop, which marks the failed load as settled.
            waitFor { thread.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).takeIf { !it.isRefreshing } }

            // Removing the stored Configuration makes the feed's load fail next.
            koin.get<LocalRemoveObject>()(GetObjectRequest(Configuration::class)).blockingFirst()
            start(CommunityActivity::class.java, community(2), UserType.CLIENT)
            // The feed says it has no configuration to load with.
            waitFor<String> { ShadowToast.getTextOfLatestToast() }
        }
        // Compared with an empty list, so a failure prints the errors that were caught.
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun threadAndPostScreenWithTheServerDownLeaveNoErrorUnhandled() {
        signInAsBen()
        val post = bensPost("Hill repeats")
        val club = community(2)

        val errors = unhandledErrors {
            serverDown {
                // Each screen asks for the community's members, and a picked picture is uploaded.
                val thread = start(CommunityCommentsActivity::class.java, post, club)
                footer(thread, R.id.addMorePhoto).performClick()
                pickPicture(thread)
                val add = start(AddCommunityPostActivity::class.java, club)
                add.findViewById<View>(R.id.addMorePhoto).performClick()
                pickPicture(add)
                idleFor(2000)
            }
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    /** The post's comments as the thread reads them. */
    private fun comments(post: Post) = koin.get<GetPostComments>()(GetPostCommentsRequest(post.id, 2)).blockingFirst().items.orEmpty().drop(1)

    /**
     * Looks inside the comments footer; a missing id gives null and fails at the caller's next
     * call.
     */
    private fun footer(thread: Activity, id: Int) = thread.findViewById<View>(R.id.commentsComponent).findViewById<View>(id)

    @Test
    fun commentWithAPictureOrAGif() {
        signInAsBen()
        val post = bensPost("Found a new trail")
        val thread = start(CommunityCommentsActivity::class.java, post, community(2))
        rows(thread)
        footer(thread, R.id.addMorePhoto).performClick()
        pickPicture(thread)
        // The preview shows once the picked picture is attached to the draft comment.
        waitFor { footer(thread, R.id.resourcePreview).takeIf { it.isShown } }
        // The keyboard was not open: hiding it after the pick leaves it closed.
        assertFalse(shadowOf(thread.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        type(thread, R.id.inputMessage, "The view from the top")
        footer(thread, R.id.buttonSend).performClick()
        // The thread shows it once the app is done with the send (and has cleared what it sent).
        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "The view from the top" in it } }
        // The picture's stored URL must point at the communities upload path.
        comments(post).first { it.description == "The view from the top" }.resources!!.single().url.let { assertTrue(it, "/organization_communities/" in it) }

        // Same flow for a GIF, in the same thread right after the first send.
        footer(thread, R.id.addGif).performClick()
        pickGif(thread)
        waitFor { footer(thread, R.id.resourcePreview).takeIf { it.isShown } }
        type(thread, R.id.inputMessage, "Wow")
        footer(thread, R.id.buttonSend).performClick()
        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "Wow" in it } }
        assertTrue(comments(post).first { it.description == "Wow" }.resources!!.single().isGif)
    }

    @Test
    fun ownCommentIsEditedFromItsOptions() {
        signInAsBen()
        val post = bensPost("Stretching routine")
        // A comment by user 2 under the post is added through the operation, so the thread opens
        // with it.
        koin.get<AddPost>()(AddPostRequest(null, 2, post.id, 2, "Ten minutes daily", isCommentPost = true)).blockingFirst()
        val thread = start(CommunityCommentsActivity::class.java, post, community(2))
        edit(thread, "Ten minutes daily")

        // Edit fills the input with the comment's current text.
        assertEquals("Ten minutes daily", (footer(thread, R.id.inputMessage) as EditText).text.toString())
        type(thread, R.id.inputMessage, "Fifteen minutes daily")
        footer(thread, R.id.buttonSend).performClick()
        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "Fifteen minutes daily" in it } }
        // Exactly one comment with the new text means the edit replaced the old one rather than
        // adding another.
        assertEquals(listOf("Fifteen minutes daily"), comments(post).map { it.description })
    }

    /** Opens the comment's options with a long press and taps Edit. */
    private fun edit(thread: Activity, text: String) {
        // The row is found by text, long-pressed, and Edit is tapped in the contextual options.
        row(rows(thread), text).performLongClick()
        waitFor { thread.findViewById<View>(R.id.contextualPickerBody).findViewById<View>(R.id.edit).takeIf { it.isShown } }.performClick()
    }

    @Test
    fun pictureAttachedBeforeAnEditIsNotSentWithItAndTheNextCommentIsNew() {
        signInAsBen()
        val post = bensPost("Hill repeats")
        koin.get<AddPost>()(AddPostRequest(null, 2, post.id, 2, "Felt easy", isCommentPost = true)).blockingFirst()
        val thread = start(CommunityCommentsActivity::class.java, post, community(2))
        rows(thread)
        footer(thread, R.id.addMorePhoto).performClick()
        // The picture is picked for a new comment before any edit starts.
        pickPicture(thread)
        waitFor { footer(thread, R.id.resourcePreview).takeIf { it.isShown } }

        // Editing the existing comment while that picture is pending.
        edit(thread, "Felt easy")
        type(thread, R.id.inputMessage, "Felt easy, next week eight")
        footer(thread, R.id.buttonSend).performClick()
        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "Felt easy, next week eight" in it } }
        // The edited comment must carry no resources, so the pending picture was not sent with it.
        assertTrue(comments(post).single().resources.isNullOrEmpty())

        // The next send after an edit must create a new comment.
        type(thread, R.id.inputMessage, "Ten done")
        footer(thread, R.id.buttonSend).performClick()
        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "Ten done" in it } }
        // Two different texts show that the second send did not overwrite the edited comment.
        assertEquals(setOf("Felt easy, next week eight", "Ten done"), comments(post).map { it.description }.toSet())
    }

    @Test
    fun commentWithoutAPictureEditedAfterOneWithAPictureIsSentWithoutIt() {
        signInAsBen()
        val post = bensPost("Hill repeats")
        // The picture URL is the app's configured server base plus a relative image path.
        val picture = koin.get<Context>().getString(R.string.settings_server_url) + "img/Hill.png"
        // The first comment carries that picture; the second, added next, has none.
        koin.get<AddPost>()(AddPostRequest(null, 2, post.id, 2, "Six of them", listOf(picture), isCommentPost = true)).blockingFirst()
        koin.get<AddPost>()(AddPostRequest(null, 2, post.id, 2, "Felt easy", isCommentPost = true)).blockingFirst()
        val thread = start(CommunityCommentsActivity::class.java, post, community(2))
        edit(thread, "Six of them")
        // Editing the comment that has a picture shows its preview.
        assertTrue(footer(thread, R.id.resourcePreview).isShown)

        // The user turns to the other comment instead: its edit shows and sends no picture.
        edit(thread, "Felt easy")
        // Switching the edit to the comment without a picture hides that preview.
        assertFalse(footer(thread, R.id.resourcePreview).isShown)
        type(thread, R.id.inputMessage, "Felt easy, next week eight")
        footer(thread, R.id.buttonSend).performClick()
        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "Felt easy, next week eight" in it } }
        assertTrue(comments(post).first { it.description.startsWith("Felt easy") }.resources.isNullOrEmpty())
    }

    @Test
    fun closedFeedAndPostScreensLeaveNoReceivers() {
        signIn()
        // Two broadcast actions are checked, each against its own baseline.
        val actions = listOf("broadcastCommunityUploadProgress", "attachFinished")
        val before = actions.map(::receivers)
        val feed = screen(CommunityActivity::class.java, community(1), UserType.CLIENT)
        rows(feed.get())
        val add = screen(AddCommunityPostActivity::class.java, community(1))
        waitFor { add.get().findViewById<TextView>(R.id.name).text.takeIf { it.isNotBlank() } }
        // The post form is torn down before the feed, each through pause, stop and destroy.
        listOf(add, feed).forEach { it.pause().stop().destroy() }

        // Per action, the receiver counts must match the baseline taken before either screen
        // existed.
        assertEquals(before, actions.map(::receivers))
    }

    @Test
    fun typedCommentStaysWhenTheThreadReloadsOnReturn() {
        signInAsBen()
        val post = bensPost("Hill repeats")
        val screen = screen(CommunityCommentsActivity::class.java, post, community(2))
        val thread = screen.get()
        rows(thread)
        (footer(thread, R.id.inputMessage) as EditText).setText("Half way up")
        // A comment added on the server meanwhile gives the reload something new to show.
        koin.get<AddPost>()(AddPostRequest(null, 2, post.id, 2, "Ten done", isCommentPost = true)).blockingFirst()
        // Pausing and resuming the same instance stands in for leaving and returning, which
        // reloads the thread.
        screen.pause().resume()

        waitFor { texts(thread.findViewById(R.id.recycler)).takeIf { "Ten done" in it } }
        // The draft must survive the reload unchanged.
        assertEquals("Half way up", (footer(thread, R.id.inputMessage) as EditText).text.toString())
    }
}
