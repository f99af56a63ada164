/*
 * Binds the comment footer of a post. It wires the GIF, photo, send and remove-preview clicks and
 * a text watcher, then restores the draft text, picked resource and upload progress for the one
 * post they belong to. State shared by every footer it binds (selectedPost, currentContent,
 * resourceToPreview, uploadInProgress and edit mode) is written by the listeners and by
 * setPostToEdit, setResourcePreview and updateUploadProgress, and read by the has* checks on the
 * next bind. Edit mode is entered through setPostToEdit or displayPostToEdit and left only through
 * resetSelection. Mention suggestions flow from MentionTokenHandler through enableSuggestionsList
 * to presentSuggestions, which publishes them in list on the main thread.
 */
package com.norbevia.app.presentation.logic.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.view.UploadProgressContainerView
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.ui.MentionsEditText

import org.jetbrains.anko.runOnUiThread

class CommunityFooterManager(
    private val resourcesManager: CommunityResourcesManager,
    onMentionUpdate: ((UserMention) -> Unit)? = null,
    onMentionDelete: ((UserMention) -> Unit)? = null,
    private val onSuggestionAvailable: (() -> Unit)? = null
) {
    private val mentionsEditHandler = MentionsEditHandler()
    /**
     * Every use goes through ?., so setting this to null turns off mention lookups and
     * suggestions.
     */
    var mentionTokenHandler: MentionTokenHandler? = MentionTokenHandler(onMentionUpdate, onMentionDelete)

    /**
     * The post the draft belongs to. It is set by typing, a GIF pick or a photo pick outside edit
     * mode, or by setPostToEdit, and it is cleared only by resetSelection.
     */
    private var selectedPost: Post? = null
    /**
     * The last text typed in any footer. resetSelection does not clear it, so it stays until the
     * next text change or setPostToEdit.
     */
    private var currentContent: String? = null
    private var resourceToPreview: PostResource? = null
    private var isEditMode: Boolean = false
    private var postToEdit: Post? = null
    /**
     * A photo pick outside edit mode creates this with 0/0, and displayProgress drops it once
     * current reaches total.
     */
    private var uploadInProgress: UploadProgress? = null

    var list: List<UserMentionable>? = null

    /**
     * Shows the separator. configView is the same bind with the separator hidden.
     */
    fun config(
        view: View,
        post: Post,
        onPickGif: ((Post) -> Unit)?,
        onPickImage: ((Post) -> Unit)?,
        onSendMessage: ((PostCommentDTO) -> Unit)?
    ) {
        configFooterItem(
            view = view,
            post = post,
            onPickGif = onPickGif,
            onPickImage = onPickImage,
            onSendMessage = onSendMessage
        )
        view.findViewById<View>(R.id.separator).visibility = View.VISIBLE
    }

    fun configView(
        view: View,
        post: Post,
        onPickGif: ((Post) -> Unit)?,
        onPickImage: ((Post) -> Unit)?,
        onSendMessage: ((PostCommentDTO) -> Unit)?
    ) {
        configFooterItem(
            view = view,
            post = post,
            onPickGif = onPickGif,
            onPickImage = onPickImage,
            onSendMessage = onSendMessage
        )
        view.findViewById<View>(R.id.separator).visibility = View.GONE
    }

    private fun configFooterItem(
        view: View,
        post: Post,
        onPickGif: ((Post) -> Unit)?,
        onPickImage: ((Post) -> Unit)?,
        onSendMessage: ((PostCommentDTO) -> Unit)?
    ) {
        setGifClick(view, post, onPickGif)

        setPhotoClick(view, post, onPickImage)

        setSendMessageClick(view, onSendMessage)

        setOnRemoveResource(view)

        setOnTextChange(view, post)

        // The draft text comes back only for the post it was typed on, and only when it is
        // non-empty. Otherwise the field is cleared so that another post's text does not show.
        if (hasContent(post)) {
            displayContent(view, post.mentions)
        } else {
            view.findViewById<MentionsEditText>(R.id.inputMessage).text.clear()
        }

        if (hasPreviewImage(post)) {
            displayResource(view)
        } else {
            view.findViewById<View>(R.id.resourcePreview).visibility = View.GONE
        }

        if (hasUploadInProgress(post)) {
            displayProgress(view)
        } else {
            view.findViewById<UploadProgressContainerView>(R.id.upload_progress_container).visibility =
                View.GONE
        }
    }

    /**
     * Needs current above zero. A photo pick starts at 0/0, so the bar stays hidden until
     * updateUploadProgress reports progress.
     */
    fun hasUploadInProgress(post: Post): Boolean {
        return uploadInProgress?.let {
            it.post == post && uploadInProgress!!.current > 0L
        } ?: false
    }

    /**
     * While current is below total, the bar is shown. Reaching total (for example 100 of 100)
     * hides it and clears uploadInProgress, so later binds skip it. update still runs in both
     * cases.
     */
    fun displayProgress(view: View) {
        uploadInProgress?.let { progress ->
            val current = progress.current
            val total = progress.total
            view.findViewById<UploadProgressContainerView>(R.id.upload_progress_container)
                .apply {
                    visibility = if (current < total) {
                        View.VISIBLE
                    } else {
                        uploadInProgress = null
                        View.GONE
                    }
                    update(current, total)
                }
        }
    }

    private fun setOnTextChange(view: View, post: Post) {
        // In edit mode the field takes focus on every bind, so the user can keep editing.
        if (isEditMode) {
            view.findViewById<MentionsEditText>(R.id.inputMessage).requestFocus()
        }

        view.findViewById<MentionsEditText>(R.id.inputMessage).addTextChangedListener(object :
            TextWatcher {
            // Before every change the mention handler is pointed at this editor, so suggestions
            // follow whichever footer is being typed in.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                enableSuggestionsList(
                    editor = view.findViewById(R.id.inputMessage),
                    view = view.findViewById(R.id.mentionsRecycler)
                )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // In edit mode selectedPost stays the post set by setPostToEdit.
                if (!isEditMode) {
                    selectedPost = post
                }
                currentContent = s.toString()
            }
        })
    }

    fun enableSuggestionsList(editor: MentionsEditText, view: RecyclerView) {
        mentionTokenHandler?.setEditor(editor)
        // Replaces any earlier callback. A null suggestion list is shown as an empty one.
        mentionTokenHandler?.onSuggestionAvailable = { list, available ->
            view.findViewById<RecyclerView>(R.id.mentionsRecycler).visibility =
                if (available) View.VISIBLE else View.GONE

            if (available) presentSuggestions(view, list.orEmpty(), editor)
        }
    }

    private fun presentSuggestions(
        view: RecyclerView,
        mentions: List<UserMentionable>,
        editor: MentionsEditText
    ) {
        // Suggestions are refreshed on the main thread
        view.context.runOnUiThread {
            // list is set before notifyDataSetChanged so the refresh sees the new suggestions, and
            // onSuggestionAvailable runs after both.
            list = mentions
            view.adapter?.notifyDataSetChanged()
            onSuggestionAvailable?.invoke()
        }
    }

    private fun setOnRemoveResource(view: View) {
        view.findViewById<View>(R.id.resourcePreview).findViewById<ImageView>(R.id.removeItem)
            .setOnClickListener {
                // Clears only the stored resource and hides the preview; the selection and the
                // text stay.
                setResourcePreview(null)
                view.findViewById<View>(R.id.resourcePreview).visibility = View.GONE
            }
    }

    private fun setSendMessageClick(
        view: View,
        onSendMessage: ((PostCommentDTO) -> Unit)?
    ) {
        view.findViewById<ImageView>(R.id.buttonSend).setOnClickListener {
            view.findViewById<MentionsEditText>(R.id.inputMessage).mentionsText
            // Nothing is sent until a post has been selected. The text is read from the field at
            // click time, not from currentContent, and it is sent with the picked resource and the
            // edit flag.
            selectedPost?.let {
                onSendMessage?.invoke(
                    PostCommentDTO(
                        it,
                        view.findViewById<MentionsEditText>(R.id.inputMessage).text.toString(),
                        resourceToPreview,
                        isEditMode,
                        null
                    )
                )
            }
        }
    }

    private fun setPhotoClick(
        view: View,
        post: Post,
        onPickImage: ((Post) -> Unit)?
    ) {
        view.findViewById<ImageView>(R.id.addMorePhoto).setOnClickListener {
            // Outside edit mode the pick selects this post and starts tracking its upload. In edit
            // mode the edited post stays selected and no progress is tracked.
            if (!isEditMode) {
                selectedPost = post
                uploadInProgress = UploadProgress(post, 0L, 0L)
            }
            onPickImage?.invoke(post)
        }
    }

    private fun setGifClick(
        view: View,
        post: Post,
        onPickGif: ((Post) -> Unit)?
    ) {
        view.findViewById<ImageView>(R.id.addGif).setOnClickListener {
            if (!isEditMode) {
                selectedPost = post
            }
            onPickGif?.invoke(post)
        }
    }

    private fun displayContent(view: View, mentions: List<Mention>?) {
        // The plain text is set first, and MentionsEditHandler then applies the mentions on top of
        // it.
        view.findViewById<MentionsEditText>(R.id.inputMessage).setText(currentContent.toString())
        mentions?.let {
            mentionsEditHandler.setMentions(
                view.findViewById(R.id.inputMessage),
                it
            )
        }
    }

    /**
     * In edit mode the selected post must appear in the bound post's summary. Otherwise the bound
     * post must equal the selected one (==). Both cases need a stored resource.
     */
    private fun hasPreviewImage(post: Post) =
        if (isEditMode) {
            selectedPost != null && postContainsSummary(post) && resourceToPreview != null
        } else selectedPost != null && post == selectedPost && resourceToPreview != null

    /**
     * Outside edit mode posts are matched by id, unlike hasPreviewImage, which uses ==. An empty
     * draft counts as no content.
     */
    private fun hasContent(post: Post) =
        if (isEditMode) {
            postContainsSummary(post) && (currentContent?.length ?: 0) > 0
        } else post.id == selectedPost?.id && (currentContent?.length ?: 0) > 0

    /**
     * False when summary is null.
     */
    private fun postContainsSummary(post: Post) =
        post.summary != null && post.summary!!.contains(selectedPost)

    /**
     * Leaves currentContent and uploadInProgress as they are.
     */
    fun resetSelection() {
        selectedPost = null
        isEditMode = false
        postToEdit = null
        setResourcePreview(null)
    }

    fun setResourcePreview(resource: PostResource?) {
        resourceToPreview = resource
    }

    fun setPostToEdit(post: Post) {
        selectedPost = post
        postToEdit = post
        val resources = post.resources
        // Only the first resource is previewed; a post with no resources drops any earlier
        // preview, so a picture picked before is not sent with the edit.
        setResourcePreview(if (!resources.isNullOrEmpty()) resources.first() else null)
        currentContent = post.description
        isEditMode = true
    }

    private fun displayResource(view: View) {
        resourceToPreview?.let {
            view.findViewById<View>(R.id.resourcePreview).visibility = View.VISIBLE
            resourcesManager.displayImage(view.findViewById(R.id.resourcePreview), it, view)
        } ?: run { view.findViewById<View>(R.id.resourcePreview).visibility = View.GONE }
    }

    /**
     * setPostToEdit must run first, so that the resource and text it stores are what get
     * displayed.
     */
    fun displayPostToEdit(post: Post, view: View) {
        setPostToEdit(post)
        displayResource(view)
        displayContent(view, post.mentions)
    }

    fun updateMentions(users: List<CommunityUser>) {
        mentionTokenHandler?.setup(users)
    }

    /**
     * Has no effect unless a photo pick created uploadInProgress. The values are only stored here
     * and are shown on the next displayProgress.
     */
    fun updateUploadProgress(current: Long, total: Long) {
        uploadInProgress?.apply {
            this.current = current
            this.total = total
        }
    }
}
