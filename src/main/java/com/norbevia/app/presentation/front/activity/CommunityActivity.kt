/*
 * Shows one community's post feed and serves as the view for three presenters. Callbacks from the
 * adapter, bottom sheets, the dialog and the picker are pushed into the Rx subjects below, and the
 * presenters start observing those subjects once subscribe is called in onCreated. The presenters
 * answer through the show, present and display methods. The community, origin and user type come
 * from the launching intent and are read once, on first use. Feed loads all go through reload,
 * which emits a PostRequest; upload progress travels from notifyProgress to progressReceiver as a
 * local broadcast before it reaches the adapter.
 */
package com.norbevia.app.presentation.front.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCommunityBinding
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.communities.CommentsPostView
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.CommunityPresenter
import com.norbevia.app.domain.presentation.communities.CommunityView
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.presentation.communities.PostRequest
import com.norbevia.app.domain.presentation.communities.PostsPresenter
import com.norbevia.app.domain.presentation.communities.PostsView
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.presentation.communities.UserMentionDTO
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.CommunitiesContentListAdapter
import com.norbevia.app.presentation.front.adapter.MentionListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.norbevia.app.presentation.util.listener.InfiniteScrollListener
import com.norbevia.app.presentation.util.module.ContextualBottomSheet
import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class CommunityActivity : BaseActivity<ActivityCommunityBinding>(),
    PostsView,
    CommentsPostView,
    CommunityView {

    private val presenter: PostsPresenter by inject()
    private val communityPresenter: CommunityPresenter by inject()
    private val commentsPresenter: PostCommentPresenter by inject()
    private val fileOpener: FileOpener by inject()

    /**
     * Set in onActivityResult and cleared only by finishedToLoadResource. While it is true,
     * onResume skips its reload, so coming back from the picker does not refresh the feed or reset
     * the adapter selection before the picked resource has been handled.
     */
    private var isLoadingExternalResource = false

    /**
     * Read on first access; close compares it with PostOrigin.NOTIFICATION to decide whether
     * MainActivity is started on exit.
     */
    val origin: PostOrigin? by lazy {
        intent.readAt<PostOrigin>()
    }

    /**
     * Unlike the BehaviorSubjects below, a PublishSubject does not replay its latest value, so a
     * reload request emitted before a presenter subscribes never reaches it. The BehaviorSubjects
     * hand their latest item to any later subscriber.
     */
    override val reloadTrigger: PublishSubject<PostRequest> = PublishSubject.create()
    override val commentClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val likeClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val optionsTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val deletePostTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val editPostClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val reportPostClickTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val resourceClickTrigger: BehaviorSubject<PostResource> = BehaviorSubject.create()
    override val uploadPhotoTrigger: BehaviorSubject<String> = BehaviorSubject.create()
    override val onImageSelectTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val onGifSelectTrigger: BehaviorSubject<Post> = BehaviorSubject.create()
    override val onSendMessageTrigger: BehaviorSubject<PostCommentDTO> = BehaviorSubject.create()
    override val onGifResourceSelected: BehaviorSubject<PostResource> = BehaviorSubject.create()
    override val removePhotoTrigger: BehaviorSubject<PhotoToRemove> = BehaviorSubject.create()
    override val onPickImage: BehaviorSubject<Post> = BehaviorSubject.create()
    override val onMentionClick: BehaviorSubject<UserMentionDTO> = BehaviorSubject.create()
    override val onMentionUpdate: BehaviorSubject<UserMention> = BehaviorSubject.create()
    override val onMentionDelete: BehaviorSubject<UserMention> = BehaviorSubject.create()
    override val onPinnedPostsClick: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val onPinPost: BehaviorSubject<Post> = BehaviorSubject.create()
    override val onUnpinPost: BehaviorSubject<Post> = BehaviorSubject.create()

    /**
     * Photos, videos and files are all sent to uploadPhotoTrigger, so the presenter receives every
     * pick as a String on one stream.
     */
    private val photoPicker by lazy {
        ImagePicker(
            view = binding.container,
            activity = this,
            onPick = uploadPhotoTrigger::onNext,
            onVideoPick = uploadPhotoTrigger::onNext,
            onFilePick = uploadPhotoTrigger::onNext,
            onError = ::showError,
            mode = PickerMode.PHOTO
        )
    }

    /**
     * Each list callback is forwarded to its matching subject, so the adapter reaches the
     * presenters only through these triggers.
     */
    private val adapter by lazy {
        CommunitiesContentListAdapter(
            context = this,
            onResourceClick = resourceClickTrigger::onNext,
            onComment = commentClickTrigger::onNext,
            onLike = likeClickTrigger::onNext,
            onOptions = optionsTrigger::onNext,
            onPickImage = onPickImage::onNext,
            onPickGif = onGifSelectTrigger::onNext,
            onSendMessage = onSendMessageTrigger::onNext,
            onPinnedPostsClick = onPinnedPostsClick::onNext,
            onMentionUpdate = onMentionUpdate::onNext,
            onMentionDelete = onMentionDelete::onNext
        )
    }

    /**
     * Installed on the recycler only by presentSuggestions.
     */
    private val mentionsAdapter by lazy {
        MentionListAdapter(
            onClick = onMentionClick::onNext
        )
    }

    /**
     * Null when the intent carries no community. In that case reload and both add-post buttons do
     * nothing, and showComments throws on its !!.
     */
    override val community: CommunityList.Community? by lazy {
        intent.readAt<CommunityList.Community>()
    }
    /**
     * Only UserType.COACH changes anything here: it reveals the add-users toolbar button.
     */
    private val userType: UserType? by lazy {
        intent.readAt<UserType>()
    }

    override fun getActivityLayout() = R.layout.activity_community

    /**
     * A non-null list replaces the posts adapter on the shared recycler with the mentions adapter.
     * A null list leaves the recycler as it is.
     */
    private fun presentSuggestions(users: List<UserMentionable>?, display: Boolean) {
        if (users != null) {
            mentionsAdapter.setItems(users)
            binding.recycler.adapter = mentionsAdapter
        }
    }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { close() }
        binding.title.text = community?.title
        // This same layout manager is handed to the infinite scroll listener below, which uses it
        // to track the list position.
        val posLayoutManager = LinearLayoutManager(this)
        binding.recycler.layoutManager = posLayoutManager
        binding.recycler.adapter = adapter

        if (userType == UserType.COACH) {
            binding.toolbarAddUsers.visibility = View.VISIBLE
            binding.toolbarAddUsers.setOnClickListener {
                community?.let {
                    startActivity<ManageCommunityUsersActivity>(
                        data = listOf(it),
                        intent = Intent(this, ManageCommunityUsersActivity::class.java)
                    )
                }
            }
        }
        binding.addPost.setOnClickListener {
            community?.let {
                startActivity<AddCommunityPostActivity>(
                    data = listOf(it),
                    intent = Intent(this, AddCommunityPostActivity::class.java)
                )
            }
        }

        // When the list nears its end, the next page is requested without resetting paging. The
        // threshold of 3 is interpreted by InfiniteScrollListener.
        val scrollListener = InfiniteScrollListener(posLayoutManager, 3) {
            reload(true, false)
        }
        binding.recycler.addOnScrollListener(scrollListener)
        // A pull first resets the scroll listener so page tracking starts over together with the
        // reloaded feed.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            scrollListener.reset()
            reload()
        }
        // Subscribing hands this view to each presenter, and that is when they begin observing the
        // trigger subjects. The matching unsubscribe calls are in onDestroying.
        presenter.subscribe(this)
        communityPresenter.subscribe(this)
        commentsPresenter.subscribe(this)
        // The receiver is registered on the application context; onDestroying unregisters it.
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(progressReceiver, IntentFilter("broadcastCommunityUploadProgress"))
    }

    /**
     * Called only from progressReceiver, so the adapter update runs wherever the broadcast is
     * delivered.
     */
    private fun presentProgress(current: Long, total: Long) {
        adapter.updateUploadProgress(current, total)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground refreshes the feed, unless a picker result is still being
        // processed.
        if (!isLoadingExternalResource) {
            reload()
        }
    }

    override fun onPause() {
        super.onPause()
        // Adapter resources are released whenever the screen leaves the foreground, and again in
        // onDestroying.
        adapter.clearResources()
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
        communityPresenter.unsubscribe(this)
        commentsPresenter.unsubscribe(this)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(progressReceiver)
        adapter.clearResources()
    }

    // Receives the upload progress sent by notifyProgress
    private val progressReceiver = object : BroadcastReceiver() {
        // The property is initialised during construction, before onCreated registers it. Both
        // extras arrive as Long from notifyProgress and are converted through their string form. A
        // broadcast missing either extra would make toLong throw NumberFormatException.
        override fun onReceive(context: Context, intent: Intent) {
            val current = intent.getSerializableExtra("current")
            val total = intent.getSerializableExtra("total")
            presentProgress("$current".toLong(), "$total".toLong())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Android calls onActivityResult just before onResume, so the flag is raised here to keep
        // the upcoming onResume from reloading. The presenter clears it through
        // finishedToLoadResource.
        isLoadingExternalResource = true
        photoPicker.processResult(requestCode, resultCode, data)
    }

    override fun close() {
        // MainActivity is started before finishing only when the screen was opened from a
        // notification. origin!! cannot fail here, because the equality check has already ruled
        // out null.
        if (origin == PostOrigin.NOTIFICATION && community != null) {
            startActivity<MainActivity>(
                data = listOf(origin!!),
                intent = Intent(this, MainActivity::class.java)
            )
        }
        finish()
    }

    override fun showComments(post: Post, community: CommunityList.Community?) {
        // community!! throws if the presenter passes a null community.
        startActivity<CommunityCommentsActivity>(
            data = listOf(post, community!!),
            intent = Intent(this, CommunityCommentsActivity::class.java)
        )
    }

    override fun displayEditPost(post: Post) {
        startActivity<AddCommunityPostActivity>(
            data = listOf(post),
            intent = Intent(this, AddCommunityPostActivity::class.java)
        )
    }

    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun presentSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    override fun showPosts(posts: List<CommunityPostItem>) {
        binding.addPostPlaceholder.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        adapter.setItems(posts)
    }

    /**
     * The post is handed to deletePostTrigger only after the user confirms. A cancelled dialog
     * emits nothing. onPostDelete then reloads the feed.
     */
    fun showDeletePost(post: Post) {
        ConfirmationDialog(
            context = this,
            resourceID = R.drawable.icon_delete,
            titleText = getString(R.string.sure_delete_post),
            isConfirmed = { confirmed ->
                if (confirmed) {
                    deletePostTrigger.onNext(post)
                }
            }
        ).show()
    }

    override fun onPostDelete() {
        reload()
    }

    /**
     * The client sheet offers edit and delete only, with no pin or report actions.
     */
    override fun displayOptionsForClient(post: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            post,
            onEdit = editPostClickTrigger::onNext,
            onDelete = ::showDeletePost
        ).open()
    }

    /**
     * Pin is offered only for an unpinned item whose isPost is true, and unpin only for a pinned
     * one. For example, a pinned post gets onPinPost as null and onUnpinPost set, while an item
     * with isPost false gets neither.
     */
    override fun displayOptionsForCoach(post: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            post,
            onEdit = editPostClickTrigger::onNext,
            onDelete = ::showDeletePost,
            onPinPost = if (!post.isPinned && post.isPost) onPinPost::onNext else null,
            onUnpinPost = if (post.isPinned && post.isPost) onUnpinPost::onNext else null
        ).open()
    }

    /**
     * Public-post sheets replace edit and delete with a single report action.
     */
    override fun displayOptionsForClientsOnPublicPosts(post: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            post,
            onReport = reportPostClickTrigger::onNext
        ).open()
    }

    /**
     * Same pin rules as displayOptionsForCoach, with report in place of edit and delete.
     */
    override fun displayOptionsForCoachesOnPublicPosts(post: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            post,
            onReport = reportPostClickTrigger::onNext,
            onPinPost = if (!post.isPinned && post.isPost) onPinPost::onNext else null,
            onUnpinPost = if (post.isPinned && post.isPost) onUnpinPost::onNext else null
        ).open()
    }

    override fun showReportPost(post: Post) {
        startActivity<ReportPostActivity>(
            data = listOf(post),
            intent = Intent(this, ReportPostActivity::class.java)
        )
    }

    /**
     * The reverse of showPosts: the placeholder and its new-post button replace the list until
     * showPosts switches them back.
     */
    override fun showInviteToPost() {
        binding.addPostPlaceholder.visibility = View.VISIBLE
        binding.newPostButton.setOnClickListener {
            community?.let {
                startActivity<AddCommunityPostActivity>(
                    data = listOf(it),
                    intent = Intent(this, AddCommunityPostActivity::class.java)
                )
            }
        }
        binding.recycler.visibility = View.GONE
    }

    override fun editComment(post: Post) {
        adapter.edit(post)
    }

    /**
     * Without a community nothing is emitted. The adapter selection is reset before each request.
     * The request carries the community id, whether to fetch the next page, the community's
     * maxPageCount and whether paging restarts. For example, the scroll listener sends nexPage
     * true and resetPages false.
     */
    override fun reload(nexPage: Boolean, resetPages: Boolean) {
        community?.let {
            adapter.resetSelection()
            reloadTrigger.onNext(
                PostRequest(
                    it.id,
                    nexPage,
                    it.maxPageCount,
                    resetPages
                )
            )
        }
    }

    /**
     * The title is a fixed string; only the resource url varies between calls.
     */
    override fun presentImage(resource: PostResource) {
        fileOpener.openImage("Image", resource.url)
    }

    override fun presentVideo(resource: PostResource) {
        fileOpener.openVideo("Video", resource.url)
    }

    /**
     * Read from the application singleton rather than from the intent's userType.
     */
    override fun isClient() = NorbeViaApplication.getInstance().isClient

    override fun refreshPosts() {
        reload()
        // Jumps the list back to its top as soon as the refresh is requested.
        binding.recycler.scrollToPosition(0)
    }

    override fun presentImages(resources: List<PostResource>) {
        hideKeyboard()
        // first() throws NoSuchElementException on an empty list, and only the first resource is
        // previewed.
        adapter.setResourcePreview(resources.first())
    }

    override fun presentImagePicker() {
        photoPicker.open()
    }

    override fun presentGifPicker() {
        // The keyboard is hidden before the chosen GIF is emitted to the presenter.
        binding.gifListView.showGifs {
            hideKeyboard()
            onGifResourceSelected.onNext(it)
        }
    }

    /**
     * Re-enables the reload that onResume skips while a picked resource is being handled.
     */
    override fun finishedToLoadResource() {
        isLoadingExternalResource = false
    }

    override fun configureUserMentions(users: List<CommunityUser>) {
        adapter.updateUserMentions(users)
    }

    override fun notifyProgress(current: Long, total: Long) {
        // Sent through LocalBroadcastManager, which delivers to progressReceiver on the main
        // thread. The adapter is therefore updated there, whichever thread calls this method.
        val intent = Intent("broadcastCommunityUploadProgress")
        intent.putExtra("current", current)
        intent.putExtra("total", total)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    override fun onBackPressed() {
        // Back goes through close, so opening from a notification also returns to MainActivity in
        // this case.
        close()
    }
}
