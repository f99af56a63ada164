/*
 * Shows a swipeable viewer over a list of photos read from the launching intent. It can open a
 * two-pane comparison of the shown photo and a neighbour, and lets client users delete the shown
 * photo. The hosted PhotoBrowseFragment reports each selected index through its listener, which
 * keeps position and the toolbar date in step. A confirmed delete goes out through
 * photoDeleteTrigger to the presenter and comes back in photoDeleted. The presenter is subscribed
 * in onCreated and unsubscribed in onDestroying.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityPhotoBrowseBinding
import com.norbevia.app.domain.presentation.album.PhotoBrowsePresenter
import com.norbevia.app.domain.presentation.album.PhotoBrowseView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.extension.withExtras
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject

class PhotoBrowseActivity : BaseActivity<ActivityPhotoBrowseBinding>(), PhotoBrowseView {

    override fun getActivityLayout(): Int = R.layout.activity_photo_browse

    private val presenter by inject<PhotoBrowsePresenter>()

    private val dateFormat by dateFormatter(R.string.photos_dateformat)

    /**
     * Set as soon as a delete is confirmed, before the presenter answers, so onBackPressed reports
     * RESULT_OK even if the removal never arrives.
     */
    private var isPhotoWasDeleted = false

    /**
     * Index into request.photos of the photo on screen; stays 0 until the fragment's listener
     * first fires, and removeDisplayedPhoto shifts it.
     */
    internal var position: Int = 0

    /**
     * Read lazily on first use; a missing or unreadable intent payload throws
     * NoSuchElementException.
     */
    private val request by lazy {
        NorbeViaApplication.getInstance().koin.get<ParametersSerializer>()
            .read(intent, PhotoBrowseFragment.Request::class) ?: throw NoSuchElementException()
    }

    private val photoBrowseFragment = PhotoBrowseFragment()

    /**
     * A BehaviorSubject replays its latest measurement id to a subscriber that attaches after the
     * emission.
     */
    override val photoDeleteTrigger = BehaviorSubject.create<Int>()

    override fun onCreated() {
        presenter.subscribe(this)

        window.apply {
            statusBarColor = getResourceColor(R.color.background_media)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        binding.toolbarClose.setOnClickListener {
            finish()
        }

        binding.buttonCompare.setOnClickListener {
            // With 5 photos, position 2 compares 2 with 3, and position 4 compares 4 with 3.
            val size = request.photos.size
            val top = position
            // Compare with the next photo, or with the previous one when the last photo is shown
            val bottom = if (top == size - 1) size - 2 else top + 1
            serialisedStartActivity<PhotoCompareActivity>(PhotoCompareActivity.Request(request.photos, top, bottom))
        }

        // Hidden with fewer than two photos, so the size - 2 branch above cannot give -1.
        binding.buttonCompare.visibility = if (request.photos.size > 1) View.VISIBLE else View.GONE

        // Only client users get the delete button; for others it keeps its layout visibility and
        // has no listener.
        if (NorbeViaApplication.getInstance().isClient) {
            binding.btnDelete.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    ConfirmationDialog(
                        this@PhotoBrowseActivity,
                        getString(R.string.photo_delete_title),
                        R.drawable.icon_delete
                    ) { confirmed ->
                        if (confirmed) {
                            isPhotoWasDeleted = true
                            // Emits the shown photo's measurement id. The presenter answers
                            // through photoDeleted, which then removes that photo from the list.
                            photoDeleteTrigger.onNext(request.photos[position].measurementId)
                        }
                    }.show()
                }
            }
        }

        supportFragmentManager.beginTransaction()
            .add(R.id.viewer, photoBrowseFragment.withExtras(request).withSelectionListener {
                position = it
                binding.toolbarTitle.text = dateFormat.format(request.photos[it].created)
            })
            .commit()
    }

    /**
     * Removes the photo at position from request.photos and tells the fragment to drop it. If it
     * was the only photo, the screen closes instead. With 3 photos at position 2, the list shrinks
     * to 2 and position steps back to 1. At position 0 it stays 0, now pointing at the old second
     * photo.
     */
    private fun removeDisplayedPhoto() {
        val indexLastPosition = request.photos.size - 1
        if (indexLastPosition == 0) {
            onBackPressed()
        } else {
            // Replaces the list with a trimmed copy, so later lookups by position and the compare
            // button see the new size.
            request.photos = request.photos.toMutableList().apply {
                removeAt(position)
            }
            if (position == indexLastPosition) {
                position -= 1
            }
            binding.buttonCompare.visibility = if (request.photos.size <= 1) View.GONE else View.VISIBLE
            photoBrowseFragment.removeCurrentPhoto(position)
        }
        setResult(Activity.RESULT_OK)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * RESULT_OK tells the caller that at least one delete was confirmed.
     */
    override fun onBackPressed() {
        if (isPhotoWasDeleted) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun photoDeleted() {
        removeDisplayedPhoto()
    }
}
