package com.norbevia.app.presentation.front.activity.viewer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

// Manager handling the interaction between an ExoPlayer instance and a view.
class VideoManager(val context: Context) {

	// ExoPlayer -----------------------------------------------------------------------------------

	/** Media player used to display the video on the activity. */
	private val player = SimpleExoPlayer.Builder(context).build()

	/** Listener added by the last attachVideo call, removed by the next one. */
	private var listener: Player.EventListener? = null

	// Actions -------------------------------------------------------------------------------------

	/**
	 * Attach the player to the given [PlayerView] to display the video in the activity and prepare it.
	 * We notify the activity of the success of the operation via the given closure.
	 * @param url URL of the video to display.
	 * @param playerView View in which the video is displayed.
	 * @param onPlay Closure called when the video effectively starts playing.
	 */
	fun attachVideo(url: String, playerView: PlayerView, onPlay: () -> Unit) {
		// Stopping first keeps a previous video from playing on when the player is reused for
		// another one.
		this.stop()
		playerView.player = player
		this.player.setMediaItem(MediaItem.fromUri(url))
		this.player.prepare()
		// The earlier call's listener is removed, so only this call's onPlay fires on readiness.
		this.listener?.let { this.player.removeListener(it) }
		this.listener = object : Player.EventListener {
			override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
				// onPlay fires only when playback is requested and the player is ready, which can
				// happen again after buffering or a resume.
				if (playWhenReady && playbackState == Player.STATE_READY) onPlay() } }
		this.player.addListener(this.listener!!)
	}

	/**
	 * Stop the player.
	 */
	fun stop() {
		// player is never null, so the safe call always stops it.
		this.player
			?.stop()
	}

}
