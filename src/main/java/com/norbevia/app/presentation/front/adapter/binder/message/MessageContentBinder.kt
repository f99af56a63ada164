/*
 * Binds the content part of a chat message according to its MessageList.Content subtype. Text is
 * parsed as HTML, GIFs and video thumbnails load through Glide, images through Picasso,
 * attachments show an underlined name, and audio gets a play/stop pair driving an ExoPlayer. Audio
 * state lives in the binder instance, not in the view, so isPlaying, the player, the seekbar and
 * the Handler are shared by every audio view this instance binds. playAudio builds the player and
 * a listener, each player state change calls updateProgressBar, which reschedules itself through
 * updateProgressAction while playback is active, and stopPlaying stops the player and restores the
 * play button.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norbevia.app.R
import com.norbevia.app.data.util.extension.forceLineBreaks
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.presentation.front.base.adapter.BaseBinder
import com.norbevia.app.presentation.util.extension.underline
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class MessageContentBinder : BaseBinder<MessageList.Content> {
    /**
     * Set true after play() starts and false on STATE_ENDED or in stopPlaying. It gates both
     * playAudio and stopPlaying.
     */
    var isPlaying: Boolean = false
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var mediaSource: MediaSource
    private lateinit var player: SimpleExoPlayer
    /**
     * The no-argument Handler attaches to the looper of the thread that creates this binder, so
     * progress updates run there.
     */
    private var handler = Handler()
    /**
     * updateProgressBar needs this set; the player listener assigns it just before each call.
     */
    lateinit var seekbar: SeekBar

    override fun bind(view: View, model: MessageList.Content) {
        when(model) {
            is MessageList.Content.Audio -> {
                // The duration is treated as whole seconds; see changeTimeFormat.
                view.findViewById<TextView>(R.id.duration).text =
                    changeTimeFormat(model.duration)

                view.findViewById<ImageView>(R.id.play_button)
                    .setOnClickListener {
                        playAudio(model.url, view)
                    }
                view.findViewById<ImageView>(R.id.stop_button)
                    .setOnClickListener {
                        stopPlaying(view)
                    }
            }
            is MessageList.Content.Text -> view.findViewById<TextView>(R.id.text).text =
                HtmlCompat.fromHtml(model.content.forceLineBreaks(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            is MessageList.Content.GIF -> {
                Glide.with(view.context)
                    .asGif()
                    .load(model.url)
                    .transform(RoundedCorners(20))
                    .into(view.findViewById<ImageView>(R.id.imageGif))
            }
            is MessageList.Content.Video -> {
                view.findViewById<RoundedImageView>(R.id.thumbnail).clipToOutline = true
                val requestOptions = RequestOptions()
                    .frame(1000)
                    .error(view.context.getDrawable(R.mipmap.video_thumbnail_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)

                Glide.with(view.context).load(model.url)
                    .apply(requestOptions)
                    .into(view.findViewById<RoundedImageView>(R.id.thumbnail));
                view.findViewById<RoundedImageView>(R.id.thumbnail).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.thumbnailVideoIndicator).visibility = View.VISIBLE
            }
            is MessageList.Content.Image -> {
                view.findViewById<RoundedImageView>(R.id.image).clipToOutline = true

                // The placeholder background shows until the thumbnail arrives.
                Picasso.get().load(model.thumbnailUrl).placeholder(R.drawable.background_message_image).into(view.findViewById<RoundedImageView>(R.id.image))
            }
            is MessageList.Content.Attachment -> {
                view.findViewById<TextView>(R.id.name).underline()
                view.findViewById<TextView>(R.id.name).text = model.name
            }
        }
    }

    private fun playAudio(url: String, view: View) {
        // isPlaying is per binder, so while any clip plays, play on this or any other audio
        // message does nothing.
        if (isPlaying) {
            return
        }

        view.findViewById<ImageView>(R.id.play_button).visibility = View.INVISIBLE
        view.findViewById<ImageView>(R.id.stop_button).visibility = View.VISIBLE

        // A new data source factory and media source are built for each play.
        this.dataSourceFactory = DefaultHttpDataSourceFactory()
        this.mediaSource = ProgressiveMediaSource.Factory(this.dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(url))

        // The player of an earlier play, ended or stopped, is released before it is replaced.
        if (this::player.isInitialized) this.player.release()
        this.player = SimpleExoPlayer.Builder(view.context).build()
        this.player.setMediaSource(this.mediaSource)
        this.player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    view.findViewById<ImageView>(R.id.play_button).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.stop_button).visibility = View.INVISIBLE
                    isPlaying = false
                }
                // The seekbar is looked up in the view that started this playback, on every state
                // change.
                seekbar = view.findViewById<SeekBar>(R.id.progress_bar)
                updateProgressBar()
            }
        })
        this.player.prepare()
        this.player.play()
        isPlaying = true
    }

    /**
     * Shows playback as a 0 to 100 percentage and schedules its next run. With duration 50000 ms
     * and position 12345 ms, progress is 24 and the next update is 655 ms later, aligned to the
     * next whole second.
     */
    fun updateProgressBar() {
        val durationMs: Long = player.duration
        val currentMs: Long = player.currentPosition

        // The seek listener is replaced on every call, so it always refers to the current player.
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                //nothing to change
            }

            // Periodic updates stop while the user drags the thumb.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                handler.removeCallbacks(updateProgressAction)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                handler.removeCallbacks(updateProgressAction)
                // Converts the percentage back to milliseconds: 40 on a 50000 ms clip seeks to
                // 20000 ms.
                val positionMs = seekBar.progress * player.duration / 100
                player.seekTo(positionMs)
                updateProgressBar()
            }

        })

        seekbar.progress = (100 * currentMs / durationMs).toInt()
        val playbackState = player.playbackState
        // When paused or buffering, progress is refreshed once per second.
        var delayMs: Long = 1000

        // Idle or ended playback schedules nothing, so the update loop stops there.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            if (player.playWhenReady && playbackState == Player.STATE_READY) {
                // Calculate the delay to the next update of a displayed progress so that updates are synchronized
                delayMs = (1000 - currentMs % 1000)
                // A delay under 200 ms would come too soon, so the update moves one second later:
                // at position 12900 ms, 100 ms becomes 1100 ms.
                if (delayMs < 200) {
                    delayMs += 1000
                }
            }
            handler.postDelayed(updateProgressAction, delayMs)
        }
    }

    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the update that postDelayed
     * queued.
     */
    private val updateProgressAction = Runnable { updateProgressBar() }

    /**
     * The buttons are reset even when nothing plays. The stopped player is kept and released on
     * the next playAudio.
     */
    private fun stopPlaying(view: View) {
        view.findViewById<ImageView>(R.id.play_button).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.stop_button).visibility = View.INVISIBLE

        if (isPlaying) {
            player.stop(true)
            isPlaying = false
        }
    }

    /**
     * Splits seconds into minutes and zero-padded seconds: 125 gives "2:05".
     */
    private fun changeTimeFormat(value: Int): String {
        val seconds = value % 60
        val minutes = (value - seconds) / 60
        val format = "%d:%02d"

        return String.format(format, minutes, seconds)
    }
}
