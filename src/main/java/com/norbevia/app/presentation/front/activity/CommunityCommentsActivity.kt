/*
 * Shows one post's comment thread as a list, with a footer for writing, editing and sending
 * comments that may carry an image or a GIF. User actions are pushed into the BehaviorSubject
 * triggers the activity's view interfaces declare. The overridden view methods, such as
 * showComments, presentImages and the displayOptionsFor variants, are how the three presenters
 * handed this activity in onCreated report back. The post, community, origin and notification
 * details are read lazily from the launching intent. Resume, swipe refresh, deletion and reload
 * all push the post into reloadTrigger, and the presenters are unsubscribed in onDestroying.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCommunityCommentsBinding
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.communities.CommentsPostView
import com.norbevia.app.domain.presentation.communities.CommunityCommentView
import com.norbevia.app.domain.presentation.communities.CommunityCommentsPresenter
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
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
import com.norbevia.app.presentation.front.dialog.PermissionDeniedDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.manager.CommunityFooterManager
import com.norbevia.app.presentation.logic.manager.CommunityResourcesManager
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.norbevia.app.presentation.util.module.ContextualBottomSheet
import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode

import io.reactivex.subjects.BehaviorSubject

import org.koin.android.ext.android.inject

class CommunityCommentsActivity : BaseActivity<ActivityCommunityCommentsBinding>(), PostsView, CommunityCommentView, CommentsPostView {

    /**
     * Every trigger is a BehaviorSubject, which replays its latest value to a new subscriber, so a
     * subscriber that arrives after an emission still gets the last item pushed.
     */
    override val reloadTrigger = BehaviorSubject.create<Post>()
    override val reportPostClickTrigger = BehaviorSubject.create<Post>()
    override val likeClickTrigger = BehaviorSubject.create<Post>()
    override val optionsTrigger = BehaviorSubject.create<Post>()
    override val deletePostTrigger = BehaviorSubject.create<Post>()
    override val resourceClickTrigger = BehaviorSubject.create<PostResource>()
    override val uploadPhotoTrigger = BehaviorSubject.create<String>()
    override val onImageSelectTrigger = BehaviorSubject.create<Post>()
    override val onGifSelectTrigger = BehaviorSubject.create<Post>()
    override val onSendMessageTrigger = BehaviorSubject.create<PostCommentDTO>()
    override val onGifResourceSelected = BehaviorSubject.create<PostResource>()
    override val removePhotoTrigger = BehaviorSubject.create<PhotoToRemove>()
    override val onPickImage = BehaviorSubject.create<Post>()
    override val onMentionClick = BehaviorSubject.create<UserMentionDTO>()
    override val onMentionUpdate = BehaviorSubject.create<UserMention>()
    override val onMentionDelete = BehaviorSubject.create<UserMention>()

    /**
     * Koin resolves each presenter on first access, not at construction.
     */
    private val postsPresenter: PostsPresenter by inject()
    /**
     * Assigned only in onCreated; displayFooter, editComment, presentImages, configureUserMentions
     * and resetToDefault all depend on it, and reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var footerManager: CommunityFooterManager
    private val commentsPresenter by inject<CommunityCommentsPresenter>()
    private val postCommentPresenter by inject<PostCommentPresenter>()
    private val fileOpener by inject<FileOpener>()

    /**
     * Each value is read from the intent once, on first access, and may be null. Callers guard it
     * with let or a null check, except close, which forces origin with !! once it has matched
     * NOTIFICATION.
     */
    override val community by lazy { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(intent, CommunityList.Community::class) }
    val post by lazy { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(intent, Post::class) }
    val origin by lazy { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(intent, PostOrigin::class) }
    val postDetailFromNotification by lazy { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(intent, PostDetailsDTO::class) }

    override val onPinPost = BehaviorSubject.create<Post>()
    override val onUnpinPost = BehaviorSubject.create<Post>()

    /**
     * Created on first use in configCommentsList. Resource taps, likes, option requests and
     * mention updates from list rows are forwarded straight into the matching triggers.
     */
    private val adapter by lazy {
        CommunitiesContentListAdapter(
            this@CommunityCommentsActivity,
            resourceClickTrigger::onNext,
            null,
            likeClickTrigger::onNext,
            optionsTrigger::onNext,
            onMentionUpdate = onMentionUpdate::onNext
        )
    }

    /**
     * Tapping a suggestion emits its UserMentionDTO on onMentionClick, which onCreated turns into
     * an inserted mention.
     */
    private val mentionsAdapter by lazy { MentionListAdapter(onClick = onMentionClick::onNext) }

    /**
     * A picked photo, video or file all end up as a String on uploadPhotoTrigger. A permission
     * failure shows the gallery permission dialog instead. Results come back through
     * onActivityResult.
     */
    private val photoPicker by lazy {
        ImagePicker(
            binding.container,
            this@CommunityCommentsActivity,
            onPick = uploadPhotoTrigger::onNext,
            onVideoPick = uploadPhotoTrigger::onNext,
            onFilePick = uploadPhotoTrigger::onNext,
            onError = {
                PermissionDeniedDialog(
                    this@CommunityCommentsActivity,
                    R.string.description_permission_galery_needed_message
                ).show()
            },
            mode = PickerMode.PHOTO
        )
    }

    /**
     * The back button, the list and the presenter subscriptions are set up before the footer
     * exists. The footer is shown only when the intent carried a post.
     */
    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { close() }

        configCommentsList()

        commentsPresenter.subscribe(this)
        postsPresenter.subscribe(this)

        // The update lambda reads footerManager itself. This works because it runs only after the
        // assignment completes. It copies the manager's current suggestion list, or an empty list
        // when that is null, into mentionsAdapter.
        footerManager = CommunityFooterManager(CommunityResourcesManager(activity = this), onMentionUpdate::onNext, onMentionDelete::onNext) {
            mentionsAdapter.setItems(footerManager.list.orEmpty())
        }.apply {
            with(binding.commentsComponent) {
                mentionsRecycler.adapter = mentionsAdapter
                enableSuggestionsList(inputMessage, mentionsRecycler)
            }
        }
        // A tapped suggestion replaces the "@" query typed in the comment box with the mention.
        onMentionClick.subscribe { binding.commentsComponent.inputMessage.insertMention(UserMentionable(it.id, it.name, "")) }

        postCommentPresenter.subscribe(this)
        // The reported post is serialized into the intent that opens ReportPostActivity.
        reportPostClickTrigger.subscribe {
            startActivity(
                NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(
                    Intent(this, ReportPostActivity::class.java), listOf(it)
                )
            )
        }

        post?.let { displayFooter(it) }
    }

    /**
     * Binds the footer view to the given post, routing GIF picks, image picks and send actions to
     * their triggers.
     */
    fun displayFooter(post: Post) {
        with(binding.commentsComponent) {
            footerManager.configView(
                root,
                post,
                onPickGif = onGifSelectTrigger::onNext,
                onPickImage = onPickImage::onNext,
                onSendMessage = onSendMessageTrigger::onNext
            )
        }
    }

    /**
     * With no post in the intent, a pull to refresh emits nothing. The spinner is then left for
     * the presenters to stop through hideSwipeRefresh.
     */
    private fun configCommentsList() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            post?.let(reloadTrigger::onNext)
        }
    }

    /**
     * Each presenter subscribed in onCreated is unsubscribed here, and the adapter's held
     * resources are released.
     */
    override fun onDestroying() {
        commentsPresenter.unsubscribe(this)
        postsPresenter.unsubscribe(this)
        postCommentPresenter.unsubscribe(this)
        adapter.clearResources()
    }

    /**
     * Resources are released on every pause; onResume reloads the thread afterwards.
     */
    override fun onPause() {
        super.onPause()
        adapter.clearResources()
    }

    override fun onBackPressed() {
        close()
    }

    /**
     * If origin is NOTIFICATION but community is null, nothing is started. In every case the
     * activity finishes.
     */
    override fun close() {
        // Opened from a notification: go back to the community screen instead of the previous one
        if (origin == PostOrigin.NOTIFICATION)
            community?.let {
                this@CommunityCommentsActivity.startActivity(
                    NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(
                        Intent(
                            this@CommunityCommentsActivity,
                            CommunityActivity::class.java
                        ), listOf(
                            it,
                            NorbeViaApplication.instance.userType,
                            origin!!
                        )
                    )
                )
            }

        finish()
    }

    override fun showComments(posts: List<CommunityPostItem>) {
        // The typed message is kept: a reload on resume or refresh must not lose it, and after
        // sending, reload() has already cleared it.
        adapter.setItems(posts)
        // After the list is replaced, a notification's comment id is matched against each item's
        // post id, and the list scrolls to that item. This runs on every showComments call,
        // reloads included, for as long as the intent holds those details.
        if (postDetailFromNotification != null) {
            val commentId = postDetailFromNotification?.commentId?.toInt()
            if (commentId != null) {
                val index = posts.indexOfFirst { it.post.id == commentId }
                binding.recycler.scrollToPosition(index)
            }
        }
    }

    /**
     * Runs on the first open too, right after onCreated, so the initial load comes from here.
     */
    override fun onResume() {
        super.onResume()

        post?.let {
            reloadTrigger.onNext(it)
        }
    }

    override fun finishedToLoadResource() {}

    /**
     * A deletion is emitted only when the dialog returns true; cancelling does nothing.
     */
    internal fun showDeletePost(post: Post) {
        ConfirmationDialog(
            this,
            getString(R.string.sure_delete_comment),
            R.drawable.icon_delete,
            isConfirmed = { isSure -> if (isSure) deletePostTrigger.onNext(post) }
        ).show()
    }

    /**
     * Once a deletion finishes, the thread is reloaded so the removed comment disappears.
     */
    override fun onPostDelete() {
        post?.let {
            reloadTrigger.onNext(it)
        }
    }

    /**
     * Own comments by a client get edit and delete only.
     */
    override fun displayOptionsForClient(post: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            post,
            onEdit = ::editComment,
            onDelete = ::showDeletePost
        ).open()
    }

    /**
     * Coaches also get pin controls, and only for items whose isPost is true. At most one is
     * offered: a pinned post gets only unpin, an unpinned one only pin. For a comment, isPost is
     * false and both are omitted.
     */
    override fun displayOptionsForCoach(post: Post) {
        ContextualBottomSheet(
            binding.container,
            this,
            post,
            onEdit = ::editComment,
            onDelete = ::showDeletePost,
            onPinPost = if (!post.isPinned && post.isPost) onPinPost::onNext else null,
            onUnpinPost = if (post.isPinned && post.isPost) onUnpinPost::onNext else null
        ).open()
    }

    /**
     * Another user's item seen by a client offers reporting only.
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
     * Same as the client variant, plus the pin and unpin rule used for coaches' own posts.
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

    /**
     * Hands the comment to the footer, which loads it into the input for editing. The next send
     * then applies to this comment until resetToDefault clears the selection.
     */
    internal fun editComment(post: Post) {
        binding.commentsComponent.root.let {
            footerManager.displayPostToEdit(post, it)
        }
    }

    override fun notifyProgress(current: Long, total: Long) {}

    /**
     * The keyboard is hidden first so that the preview area becomes visible above the footer.
     */
    override fun presentImages(resources: List<PostResource>) {
        hideKeyboard()
        binding.commentsComponent.resourcePreview.root.visibility = View.VISIBLE
        // Only the first resource is previewed, and the footer sends it; an empty list makes
        // first() throw.
        footerManager.setResourcePreview(resources.first())
        adapter.displayImage(
            binding.commentsComponent.resourcePreview.root,
            resources.first(),
            binding.commentsComponent.resourcePreview.root
        )
    }

    override fun presentImagePicker() {
        photoPicker.open()
    }

    /**
     * Choosing a GIF closes the keyboard and emits the resource on onGifResourceSelected.
     */
    override fun presentGifPicker() {
        binding.gifListView.showGifs {
            hideKeyboard()

            onGifResourceSelected.onNext(it)
        }
    }

    /**
     * Lets the picker handle results from the intents it launched; it is given every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        photoPicker.processResult(requestCode, resultCode, data)
    }

    /**
     * The strings are the titles passed to the opener, and the resource's URL is what gets opened.
     */
    override fun presentImage(resource: PostResource) {
        fileOpener.openImage(
            "Image",
            resource.url
        )
    }

    override fun presentVideo(resource: PostResource) {
        fileOpener.openVideo("Video", resource.url)
    }

    /**
     * Reads the role from the application instance, so it reflects the current user rather than
     * anything in the intent.
     */
    override fun isClient(): Boolean {
        return NorbeViaApplication.instance.isClient
    }

    override fun refreshPosts() {
        reload()
    }

    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun presentSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    /**
     * Both parameters are ignored. With a post, this emits a reload and then clears the footer.
     * Without one, it does neither, so the input keeps its text.
     */
    override fun reload(nexPage: Boolean, resetPages: Boolean) {
        post?.let {
            reloadTrigger.onNext(it)
            resetToDefault()
        }
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_community_comments
    }

    /**
     * Passes the filtered users to the footer manager. The suggestion list shown is refreshed
     * through the callback given to it in onCreated.
     */
    override fun configureUserMentions(filter: List<CommunityUser>) {
        footerManager.updateMentions(filter)
    }

    /**
     * Runs after each reload: it hides the resource preview, empties the input and drops its
     * focus, along with the reset below.
     */
    private fun resetToDefault() {
        hideKeyboard()
        // The footer leaves edit mode and drops its preview, so the next comment is a new one.
        footerManager.resetSelection()
        binding.commentsComponent.resourcePreview.root.visibility = View.GONE
        binding.commentsComponent.inputMessage.text.clear()
        binding.commentsComponent.inputMessage.clearFocus()
    }
}
