/*
 * Shows one album's photos in a three-column grid and turns user actions into Rx streams that
 * AlbumPresenter reads after presenter.subscribe(this). Position clicks, picked photos or videos,
 * compare clicks and reload requests each reach the presenter through one subject or observable;
 * the presenter answers through displayAlbum, openPhotoBrowse and openPhotoCompare. The album item
 * and the list request both come from the launching intent through ParametersSerializer. A browse
 * screen that returns RESULT_OK makes the album reload.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAlbumBinding
import com.norbevia.app.domain.presentation.album.AlbumPresenter
import com.norbevia.app.domain.presentation.album.AlbumView
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.AlbumAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.norbevia.app.presentation.util.misc.RequestCodes
import com.norbevia.app.presentation.util.module.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class AlbumActivity : BaseActivity<ActivityAlbumBinding>(), AlbumView {

    private val presenter: AlbumPresenter by inject()
    /**
     * Each grid tap pushes its adapter position into positionClickTrigger, so the presenter gets
     * the position and not the photo.
     */
    private val adapter by lazy { AlbumAdapter(positionClickTrigger::onNext) }

    /**
     * Photo picks and video picks both go into photoUploadTrigger, so downstream sees one string
     * stream and cannot tell the two kinds apart.
     */
    private val picker by lazy {
        ImagePicker(
            binding.container,
            this,
            onPick = photoUploadTrigger::onNext,
            onVideoPick = photoUploadTrigger::onNext,
            onError = { showToast(it) }
        )
    }

    /**
     * This is read on first access, which is request.title in onCreated. If the intent lacks the
     * item, NoSuchElementException is thrown there.
     */
    override val request: AlbumList.Item by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, AlbumList.Item::class) ?: throw NoSuchElementException()
    }
    override val originRequest: GetAlbumListRequest by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, GetAlbumListRequest::class) ?: throw NoSuchElementException()
    }
    /**
     * This is lazy because binding must exist before the toolbar view can be reached.
     */
    override val compareClickTrigger: Observable<Unit> by lazy { binding.toolbarCompare.clicks() }
    /**
     * BehaviorSubject replays the last position or upload to a new subscriber, so a later
     * subscription sees the most recent value at once.
     */
    override val positionClickTrigger = BehaviorSubject.create<Int>()
    override val photoUploadTrigger = BehaviorSubject.create<String>()
    override val reloadAlbumTrigger = PublishSubject.create<Unit>()

    override fun getActivityLayout() = R.layout.activity_album

    override fun onCreated() {
        binding.toolbarTitle.text = request.title
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.toolbarAdd.setOnClickListener { picker.open() }
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        // The presenter is subscribed last, so the grid and adapter are ready before it can call
        // displayAlbum.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled browse does nothing. Every other request code goes to the picker, including
        // codes the picker does not own.
        if (requestCode == RequestCodes.PHOTO_ITEM_BROWSE) {
            if (resultCode == Activity.RESULT_OK) {
                reloadAlbumTrigger.onNext(Unit)
            }
        } else {
            picker.processResult(requestCode, resultCode, data)
        }
    }

    /**
     * All permission results go to the picker, and super is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        picker.processPermissionResult(requestCode, permissions, grantResults)
    }

    override fun displayAlbum(album: Album) {
        binding.empty.isVisible = album.photos.isEmpty()
        binding.recycler.isVisible = album.photos.isNotEmpty()
        // Comparing needs at least two photos. With 1 photo the button is disabled and drawn with
        // text_disabled; with 2 or more it is enabled and drawn with text_primary.
        binding.toolbarCompare.isEnabled = album.photos.size > 1
        binding.toolbarCompare.setResourceColor(if (binding.toolbarCompare.isEnabled) R.color.text_primary else R.color.text_disabled)
        adapter.items = album.photos
    }

    override fun openPhotoBrowse(album: Album, position: Int) {
        val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
        // This is started for a result so that onActivityResult can reload the album after the
        // browse screen reports RESULT_OK.
        startActivityForResult(
            serializer.write(Intent(this, PhotoBrowseActivity::class.java), listOf(PhotoBrowseFragment.Request(album.photos, position))),
            RequestCodes.PHOTO_ITEM_BROWSE
        )
    }

    override fun openPhotoCompare(album: Album, topPosition: Int, bottomPosition: Int) {
        val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
        // This is a plain start, so returning from the compare screen never triggers a reload.
        startActivity(
            serializer.write(Intent(this, PhotoCompareActivity::class.java), listOf(PhotoCompareActivity.Request(album.photos, topPosition, bottomPosition)))
        )
    }
}
