/*
 * Screen for creating a community or, when a Community arrives in the launch intent, editing it.
 * The presenter subscribes to the view's triggers: name text, submit clicks and picked photo
 * paths. It calls back into setSubmitEnabled, presentImage and close. Photos come from
 * ImagePicker, which pushes every picked path into photoSendTrigger and is fed activity results
 * through onActivityResult.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAddcommunityBinding
import com.norbevia.app.domain.presentation.communities.AddCommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.AddCommunitiesView
import com.norbevia.app.domain.structure.model.CommunityList.Community
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.picasso.Picasso

import io.reactivex.subjects.BehaviorSubject

import java.io.File

import org.koin.android.ext.android.inject

class AddCommunityActivity : BaseActivity<ActivityAddcommunityBinding>(), AddCommunitiesView {

    private val presenter: AddCommunitiesPresenter by inject()

    override val communityNameTrigger by lazy { binding.communityName.textChangesString() }
    override val submitTrigger by lazy { binding.submit.clicks() }
    /**
     * A BehaviorSubject keeps the latest picked path, so a subscriber still receives it if it
     * subscribes after the pick.
     */
    override val photoSendTrigger = BehaviorSubject.create<String>()
    /**
     * Null when the intent carries no Community, which keeps the screen in create mode.
     */
    override val community by lazy {
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, Community::class)
    }

    /**
     * Lazy so the binding container is read only on first use, after the layout has been inflated.
     */
    private val photoPicker: ImagePicker by lazy {
        ImagePicker(
            view = binding.container,
            activity = this,
            onPick = photoSendTrigger::onNext,
            onVideoPick = photoSendTrigger::onNext,
            onFilePick = photoSendTrigger::onNext,
            onError = ::showError,
            mode = PickerMode.PHOTO
        )
    }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.changeCover.setOnClickListener { photoPicker.open() }
        // Edit-mode fields are filled before the presenter subscribes, so the presenter starts
        // from the prefilled state.
        community?.let { setupEditMode(it) }
        presenter.subscribe(this)
    }

    private fun setupEditMode(community: Community) {
        binding.communityName.setText(community.title)

        // A null or empty URL leaves the placeholder showing; otherwise the remote cover is loaded
        // by Picasso.
        community.imageUrl?.run {
            if (isNotEmpty()) {
                presentCoverImage()
                Picasso.get().load(this).into(binding.coverImage)
            }
        }
        binding.submit.setText(R.string.edit)
        binding.title.setText(R.string.edit_community)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submit.isEnabled = enabled
    }

    override fun close() {
        finish()
    }

    /**
     * Unlike edit mode, this url is a local file path, so it is turned into a file URI instead of
     * being loaded remotely.
     */
    override fun presentImage(url: String) {
        binding.coverImage.setImageURI(Uri.fromFile(File(url)))
        presentCoverImage()
    }

    private fun presentCoverImage() {
        binding.coverImage.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
    }

    /**
     * Forwarding is required, because the picker only learns the chosen media from this result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPicker.processResult(requestCode, resultCode, data)
    }

    override fun getActivityLayout() = R.layout.activity_addcommunity
}
