/*
 * Hosts the screen for writing or editing a community post; it reads its community or post from
 * the launching intent and hands all decisions to AddPostPresenter through the AddPostView
 * contract. User actions (typing, publishing, picking photos, files or GIFs, removing attachments)
 * go out as values on subjects the presenter observes. The presenter answers through the override
 * methods, which toggle views and fill the attachment list. Upload progress from notifyProgress is
 * broadcast locally and received back by progressReceiver, which drives the progress bar.
 * onCreated must run before the presenter's callbacks, and onDestroying undoes its subscription
 * and receivers.
 */
package com.norbevia.app.presentation.front.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbevia.app.R
import com.norbevia.app.databinding.PublishPostBinding
import com.norbevia.app.domain.presentation.communities.AddPostPresenter
import com.norbevia.app.domain.presentation.communities.AddPostView
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.presentation.communities.PostId
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.PostAttachmentListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.view.UploadType
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.manager.MentionsManager
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject

class AddCommunityPostActivity :
        BaseActivity<PublishPostBinding>(),
        AddPostView {

    private val presenter by inject<AddPostPresenter>()

    /**
     * These are BehaviorSubjects, so a subscriber that attaches late still gets the most recent
     * value, such as the last search text.
     */
    override val searchValueTrigger: BehaviorSubject<String> = BehaviorSubject.create<String>()
    override val postTrigger: BehaviorSubject<PostId> = BehaviorSubject.create<PostId>()
    override val editPostTrigger: BehaviorSubject<Post> = BehaviorSubject.create<Post>()
    override val uploadPhotoTrigger: BehaviorSubject<String> = BehaviorSubject.create<String>()
    override val removePhotoTrigger: BehaviorSubject<PhotoToRemove> = BehaviorSubject.create<PhotoToRemove>()
    override val onGifResourceSelected: BehaviorSubject<PostResource> = BehaviorSubject.create<PostResource>()

    /**
     * Each row's remove action pushes a PhotoToRemove straight into removePhotoTrigger, so the
     * presenter handles removal and later sends a new list through presentImages.
     */
    private val adapter by lazy {
        PostAttachmentListAdapter(removePhotoTrigger::onNext)
    }

    /**
     * The delegate builds the list from the mention spans in the text field the first time the
     * property is read, and returns that same list on every later read.
     */
    override val mentionsTrigger: List<UserMention> by lazy { mentions }

    /**
     * Images, videos and files all arrive on the same uploadPhotoTrigger. Results only reach the
     * picker because onActivityResult forwards them.
     */
    private val photoPicker by lazy {
        ImagePicker(
                view = binding.container,
                activity = this,
                onPick = uploadPhotoTrigger::onNext,
                onError = ::showError,
                onVideoPick = uploadPhotoTrigger::onNext,
                onFilePick = { uploadPhotoTrigger.onNext(it) },
                mode = PickerMode.ALL
        )
    }

    /**
     * Both values are read from the launching intent on first use. Which of them is present
     * decides between presentCreationMode and presentEditMode.
     */
    override val community: CommunityList.Community? by lazy {
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
                .read(intent, CommunityList.Community::class)
    }

    override val post: Post? by lazy {
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
                .read(intent, Post::class)
    }

    private lateinit var mentionsManager: MentionsManager

    override fun onCreated() {
        loadGifs()

        // MentionsManager sends its search text to the same trigger as the text watcher below.
        mentionsManager = MentionsManager(binding.postText, getString(R.string.add_post_hint)) {
            searchValueTrigger.onNext(it)
        }

        // This comes after mentionsManager is set, because presentEditMode and
        // configureUserMentions use that lateinit field and throw if it has not been set when they
        // are called.
        presenter.subscribe(this)

        with(binding) {
            toolbarBack.setOnClickListener { onBackPressed() }

            addMorePhoto.setOnClickListener {
                hideGifs()
                photoPicker.open()
            }

            recycler.adapter = adapter
            postText.requestFocus()
            // Every edit sends the whole current text, so the presenter sees the full content
            // after each keystroke.
            postText.addTextChangedListener(object : TextWatcher {
               override fun afterTextChanged(s: Editable?) { s?.let { searchValueTrigger.onNext(it.toString()) } }
               override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
               override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // This channel name must match the one used in notifyProgress, which is how presenter
        // progress comes back here.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
                progressReceiver,
                IntentFilter("broadcastCommunityUploadProgress")
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
                attachFinished,
                IntentFilter("attachFinished")
        )
    }

    private val attachFinished = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {

            }
        }
    }

    private fun presentProgress(current: Long, total: Long) {
        // The bar hides once the upload is complete. For example, 40 of 100 shows it, while 100 of
        // 100, or any current above total, hides it.
        binding.uploadProgressContainer.visibility = if(current < total) View.VISIBLE else View.GONE
        binding.uploadProgressContainer.hideSeparator()
        binding.uploadProgressContainer.update(current, total, UploadType.ATTACHMENT)
    }

    private val progressReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The Long extras are turned into text and parsed back. A missing extra becomes the
            // text "null", and parsing it throws NumberFormatException.
            val current = intent.getSerializableExtra("current").toString().toLong()
            val total = intent.getSerializableExtra("total").toString().toLong()

            presentProgress(current, total)
        }
    }

    /**
     * Only installs the GIF button listener. The list itself loads when the button is first
     * tapped.
     */
    private fun loadGifs() {

        binding.addGif.setOnClickListener {

            // The tap toggles between the GIF list and the publish frame so that only one of them
            // shows. Picking a GIF closes the list and emits the resource to the presenter.
            if (binding.gifListView.isVisible()) {
                hideGifs()
                binding.publishFrame.visibility = View.VISIBLE
            } else {
                binding.gifListView.showGifs { hideGifs(); onGifResourceSelected.onNext(it) }
                binding.publishFrame.visibility = View.GONE
            }

            binding.postText.clearFocus()

            hideKeyboard()
        }
    }

    fun hideGifs() {
        binding.gifListView.hideGifs()
    }

    /**
     * Unregisters from the same managers used in onCreated, so the receivers stop getting
     * broadcasts once the activity is destroyed.
     */
    override fun onDestroying() {
        presenter.unsubscribe(this)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(progressReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(attachFinished)
    }

    override fun close() {
        finish()
    }

    override fun presentImages(postResources: List<PostResource>) {
        presentCarousel()
        binding.publishFrame.visibility = View.VISIBLE
        adapter.setItems(postResources)
    }

    override fun hideAddPhoto() {
        binding.addMorePhoto.visibility = View.GONE
    }

    override fun showAddPhoto() {
        binding.addMorePhoto.visibility = View.VISIBLE
    }

    /**
     * Existing mentions are restored only when the post has a description, because they live as
     * spans inside that text. Publishing sends the original Post, and the presenter reads the
     * edited state from the view.
     */
    override fun presentEditMode() {
        post?.description?.let {
            binding.postText.setText(it)
            mentionsManager.setMentions(post?.mentions)
        }

        binding.publish.setOnClickListener {
            post?.let { editPostTrigger.onNext(it) }
        }
    }

    /**
     * If the community or its id is null, tapping publish emits nothing.
     */
    override fun presentCreationMode() {
        binding.publish.setOnClickListener {
            community?.id?.let {
                postTrigger.onNext(PostId(it))
            }
        }
    }

    override fun presentProfile(name: String, iconUrl: String?) {
        binding.name.text = name
        binding.name.typeface = Typeface.DEFAULT_BOLD
        Picasso.get().load(iconUrl).into(binding.avatar)
    }

    override fun configureUserMentions(items: List<CommunityUser>) {
        mentionsManager.setup(items)
    }

    /**
     * Progress is not drawn directly here. It goes through the local broadcast so that
     * progressReceiver, and any other receiver on that channel, can react to it.
     */
    override fun notifyProgress(current: Long, total: Long) {
        val intent = Intent("broadcastCommunityUploadProgress").apply {
            putExtra("current", current)
            putExtra("total", total)
        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
    }

    private fun presentCarousel() {
        binding.recycler.visibility = View.VISIBLE
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.publish.isEnabled = enabled
    }

    /**
     * The picker compares requestCode with its own requests, so results from other requests are
     * passed through here as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPicker.processResult(requestCode, resultCode, data)
    }

    private val mentions: List<UserMention>
        get() {
            return binding.postText.mentionSpans.map {
                // This cast assumes that every span in the field was made from a UserMentionable.
                // Any other kind of mention object would throw ClassCastException.
                val mentionable = it.mention as UserMentionable

                UserMention(
                        id = mentionable.id,
                        name = mentionable.name
                )
            }
        }

    override fun getActivityLayout() = R.layout.publish_post

}
