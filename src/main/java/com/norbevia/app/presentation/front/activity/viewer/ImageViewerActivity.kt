/*
 * Displays one remote image full screen and offers to share it. The title and URL come from a
 * request read lazily from the launching intent. onCreated fills the toolbar, ties the loading
 * indicator to the image loader callbacks and starts the load. A share tap only emits the request
 * on shareImageTrigger. The injected presenter, given this view at the end of onCreated, then
 * drives displayShareContent. A failed load reports the error and closes the screen.
 */
package com.norbevia.app.presentation.front.activity.viewer

import android.net.Uri
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityViewerImageBinding
import com.norbevia.app.domain.presentation.component.ImageViewerPresenter
import com.norbevia.app.domain.presentation.component.ImageViewerView
import com.norbevia.app.domain.presentation.component.Request
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.GlideImageViewFactory
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.NoSuchElementException
import org.koin.android.ext.android.inject

class ImageViewerActivity : BaseActivity<ActivityViewerImageBinding>(), ImageViewerView {

	// Presenter -----------------------------------------------------------------------------------
	private val presenter: ImageViewerPresenter by inject()

	// Subject -------------------------------------------------------------------------------------
	override val shareImageTrigger = PublishSubject.create<Request>()

	// Activity ------------------------------------------------------------------------------------
	override fun getActivityLayout() = R.layout.activity_viewer_image
	override fun onDestroying() {}
	override fun onCreated() {
		// The first use of request here parses the intent, so a launch without a Request fails at
		// creation.
		binding.toolbarTitle.setText(this@ImageViewerActivity.request.name)
		binding.toolbarBack.setOnClickListener { this@ImageViewerActivity.onBackPressed() }
		// The factory is set before showImage below so the image is rendered through the
		// Glide-backed views it creates.
		binding.viewer.setImageViewFactory(GlideImageViewFactory())
		binding.viewer.setImageLoaderCallback(object : ImageLoader.Callback {
			override fun onSuccess(image: File) {}
			override fun onCacheHit(imageType: Int, image: File?) {}
			override fun onCacheMiss(imageType: Int, image: File?) {}
			override fun onFinish() {
				this@ImageViewerActivity.setLoading(loading = false)
			}
			override fun onFail(error: Exception) {
				// The error goes to the shared handler before finish, so the screen closes instead
				// of staying empty.
				this@ImageViewerActivity.handler.handle(error = error)
				this@ImageViewerActivity.finish()
			}
			override fun onProgress(progress: Int) {}
			override fun onStart() {
				this@ImageViewerActivity.setLoading(loading = true)
			}
		})
		binding.viewer.showImage(Uri.parse(request.url))
		// The same request is emitted on every tap. Because this is a PublishSubject, the request
		// reaches only observers already subscribed at that moment.
		binding.share.setOnClickListener { this@ImageViewerActivity.shareImageTrigger.onNext(this@ImageViewerActivity.request) }
		this@ImageViewerActivity.presenter.onSubscribed(view = this@ImageViewerActivity)
	}

	// View ----------------------------------------------------------------------------------------
	override fun displayShareContent(content: ContentToShare) = ShareContent(this@ImageViewerActivity)
		.share(input = content)

	// Request -------------------------------------------------------------------------------------
	private val request by lazy {
		// Resolved once on first access. A null result from read becomes NoSuchElementException.
		NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().read(intent, Request::class)
			?: throw NoSuchElementException()
	}

}
