package com.norbevia.app.presentation.front.activity.viewer

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityViewerVideoBinding
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.NoSuchElementException

/**
 * Plays one remote video from the request carried in the launching intent, starting as soon as the
 * player is prepared.
 */
class VideoViewerActivity : BaseActivity<ActivityViewerVideoBinding>() {

	// Request -------------------------------------------------------------------------------------
	/**
	 * Data class used to serialize the request used to initialize the view.
	 * @param name Title of the video.
	 * @param url URL of the video.
	 */
	data class Request(
		val name: String,
		val url: String
	)

	// ExoPlayer -----------------------------------------------------------------------------------
	/** Media player used to display the video on the activity. */
	private lateinit var player: SimpleExoPlayer

	/** Media being served by the player. */
	private lateinit var mediaItem: MediaItem

	// Activity ------------------------------------------------------------------------------------
	override fun getActivityLayout() = R.layout.activity_viewer_video
	/**
	 * Releases the player built in configureVideoView.
	 */
	override fun onDestroying() { this@VideoViewerActivity.player.release() }
	override fun onCreated() {
		this@VideoViewerActivity.binding.toolbarTitle.setText(this@VideoViewerActivity.request.name)
		this@VideoViewerActivity.binding.toolbarBack.setOnClickListener { this@VideoViewerActivity.onBackPressed() }
		// Player and media item are lateinit and set only here, so reading them before onCreated
		// throws.
		this@VideoViewerActivity.configureVideoView()
	}

	// Actions -------------------------------------------------------------------------------------
	private fun configureVideoView() {
		this@VideoViewerActivity.player = SimpleExoPlayer.Builder(this@VideoViewerActivity).build()
		// The view is bound before prepare so that the first frames have a surface to draw on.
		this@VideoViewerActivity.binding.videoView.player = this@VideoViewerActivity.player
		this@VideoViewerActivity.mediaItem = MediaItem.fromUri(this@VideoViewerActivity.request.url)
		this@VideoViewerActivity.player.setMediaItem(this@VideoViewerActivity.mediaItem)
		this@VideoViewerActivity.player.prepare()
		// Playback is requested right away; ExoPlayer starts once enough has buffered.
		this@VideoViewerActivity.player.play()
	}

	// Request -------------------------------------------------------------------------------------
	/** Request used to initialize the activity. */
	private val request by lazy {
		// A missing or unreadable Request in the intent is fatal, since the title and the video
		// URL both come from it.
		NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
			.read(this@VideoViewerActivity.intent, Request::class) ?: throw NoSuchElementException()
	}

}
