/*
 * Shows two photo viewers stacked over the same photo list, each starting at its own index from
 * the intent and swiping on its own. Each viewer writes the date of its selected photo into its
 * own toolbar title. There is no presenter, and onDestroying does nothing.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityPhotoCompareBinding
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.extension.withExtras

class PhotoCompareActivity : BaseActivity<ActivityPhotoCompareBinding>() {

    override fun getActivityLayout(): Int = R.layout.activity_photo_compare

    private val dateFormat by dateFormatter(R.string.photos_dateformat)

    /**
     * topPosition and bottomPosition index into photos. PhotoBrowseActivity sends the shown photo
     * and its next one, or its previous one when the last is shown.
     */
    data class Request(
        var photos: List<Album.Photo>,
        val topPosition: Int,
        val bottomPosition: Int)

    /**
     * Read lazily; a missing or unreadable intent payload throws NoSuchElementException.
     */
    private val request by lazy {
        NorbeViaApplication.getInstance().koin.get<ParametersSerializer>()
            .read(intent, Request::class) ?: throw NoSuchElementException()
    }

    override fun onCreated() {
        window.apply {
            statusBarColor = getResourceColor(R.color.background_media)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }

        binding.toolbarClose.setOnClickListener {
            finish()
        }

        // Both fragments are added in a single transaction. Each gets its own
        // PhotoBrowseFragment.Request over the same list, differing only in the start index.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.viewerTop,
                PhotoBrowseFragment()
                    .withExtras(PhotoBrowseFragment.Request(request.photos, request.topPosition))
                    .withSelectionListener {
                        // The index from the listener refers to request.photos, the same list this
                        // viewer was built from.
                        binding.toolbarTitleTop.text = dateFormat.format(request.photos[it].created)
                    }
            )
            .add(
                R.id.viewerBottom,
                PhotoBrowseFragment()
                    .withExtras(PhotoBrowseFragment.Request(request.photos, request.bottomPosition))
                    .withSelectionListener {
                        binding.toolbarTitleBottom.text = dateFormat.format(request.photos[it].created)
                    }
            )
            .commit()
    }

    override fun onDestroying() {
    }
}
