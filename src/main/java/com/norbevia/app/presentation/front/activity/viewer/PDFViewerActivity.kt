/*
 * Downloads a remote PDF, shows its pages and lets the user share the downloaded file. onCreated
 * turns on loading and adds the viewer. Creating the viewer lazily hands the request URL to
 * RemotePDFViewPager, with this activity as its DownloadFile.Listener. onSuccess builds the page
 * adapter from the local path, attaches it and only then binds the share button. onFailure reports
 * the error and closes the screen. The adapter is kept in a field so onDestroying can close it.
 */
package com.norbevia.app.presentation.front.activity.viewer

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityViewerPdfBinding
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.operation.ShareContent
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import java.util.NoSuchElementException

class PDFViewerActivity : BaseActivity<ActivityViewerPdfBinding>(), DownloadFile.Listener {

	// Request -------------------------------------------------------------------------------------
	/**
	 * Data class used to serialize the request used to initialize the view.
	 * @param name Title of the PDF document.
	 * @param url URL of the PDF document.
	 */
	data class Request(
		val name: String,
		val url: String
	)

	// Properties ----------------------------------------------------------------------------------
	private var adapter: PDFPagerAdapter? = null

	// Activity ------------------------------------------------------------------------------------
	override fun getActivityLayout() = R.layout.activity_viewer_pdf
	override fun onCreated() {
		this@PDFViewerActivity.setLoading(loading = true)
		this@PDFViewerActivity.binding.toolbarTitle.setText(this@PDFViewerActivity.request.name)
		this@PDFViewerActivity.binding.toolbarBack.setOnClickListener { this@PDFViewerActivity.onBackPressed() }
		// Adding the view forces the lazy viewer, and through it request, to be created at this
		// point.
		this@PDFViewerActivity.binding.container.addView(this@PDFViewerActivity.viewer)
	}
	override fun onDestroying() {
		// The adapter stays null when no download has succeeded, so close is skipped in that case.
		this@PDFViewerActivity.adapter?.close()
	}

	// DownloadFile.Listener -----------------------------------------------------------------------
	override fun onSuccess(url: String, destinationPath: String) {
		this@PDFViewerActivity.setLoading(loading = false)
		// The adapter reads the local copy at destinationPath, not the remote URL.
		this@PDFViewerActivity.adapter = PDFPagerAdapter(
			this@PDFViewerActivity,
			destinationPath
		)
		this@PDFViewerActivity.viewer.adapter = this@PDFViewerActivity.adapter
		// The share button gets its listener only once a file exists, and it shares the local path
		// as PDF content under the request's title.
		this@PDFViewerActivity.binding.share.setOnClickListener {
			ShareContent(this@PDFViewerActivity).share(
				input = ContentToShare(
					title = this@PDFViewerActivity.request.name,
					content = destinationPath,
					type = ContentType.PDF
				)
			)
		}
	}
	override fun onFailure(error: Exception) {
		this@PDFViewerActivity.handler.handle(error = error)
		// Loading is cleared here too, because onSuccess never runs on this path.
		this@PDFViewerActivity.setLoading(loading = false)
		this@PDFViewerActivity.finish()
	}
	override fun onProgressUpdate(progress: Int, total: Int) {}

	// Request -------------------------------------------------------------------------------------
	/** Request used to initialize the activity. */
	private val request by lazy {
		// Read once on first access. A null result from read throws NoSuchElementException, so a
		// launch without a Request fails in onCreated.
		NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
			.read(this@PDFViewerActivity.intent, Request::class) ?: throw NoSuchElementException()
	}

	/** PDF viewer displaying the document. */
	private val viewer by lazy {
		RemotePDFViewPager(this@PDFViewerActivity, this@PDFViewerActivity.request.url, this@PDFViewerActivity)
	}

}
