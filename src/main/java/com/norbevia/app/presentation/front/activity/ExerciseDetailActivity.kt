/*
 * Shows the details of one exercise, taken from the launching intent, with its performance history
 * and an optional embedded video. The exercise data is decoded lazily through
 * ParametersSerializer. onCreated sets up the list, then sets up or hides the video player, and
 * then subscribes the presenter. The presenter pushes history rows through setItems into the
 * adapter. onDestroying unsubscribes it again.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityExercisedetailBinding
import com.norbevia.app.domain.presentation.workout.ExerciseDetailPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseDetailView
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ExerciseDetailListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.CustomChromeClient
import org.koin.android.ext.android.inject
import java.util.NoSuchElementException
import java.util.regex.Pattern

class ExerciseDetailActivity : BaseActivity<ActivityExercisedetailBinding>(), ExerciseDetailView {

    override fun getActivityLayout(): Int = R.layout.activity_exercisedetail

    private val presenter: ExerciseDetailPresenter by inject()

    /**
     * Decoded on first access, which happens in onCreated. If the serializer returns null,
     * NoSuchElementException is thrown, so opening the screen without this parameter fails right
     * there.
     */
    override val data: ExerciseDetailView.ExerciseDetailData by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, ExerciseDetailView.ExerciseDetailData::class)
            ?: throw NoSuchElementException()
    }

    private val adapter: ExerciseDetailListAdapter by lazy { ExerciseDetailListAdapter() }

    override fun onCreated() {
        binding.apply {
            toolbarBack.setOnClickListener { onBackPressed() }
            recycler.layoutManager = LinearLayoutManager(this@ExerciseDetailActivity)
            recycler.adapter = adapter
        }

        // With no link, or a link getURL cannot turn into a player URL, the WebView is hidden
        // instead of loaded.
        if (data.exercise.video_link != null) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.videoPlayer.settings.javaScriptEnabled = true
            binding.videoPlayer.webViewClient = WebViewClient()
            binding.videoPlayer.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.videoPlayer.settings.pluginState = WebSettings.PluginState.ON
            // With this off, the embedded player can start media without a tap.
            binding.videoPlayer.settings.mediaPlaybackRequiresUserGesture = false
            binding.videoPlayer.webChromeClient = CustomChromeClient(this, window)
            var videoURL = data.exercise.video_link
            videoURL = getURL(videoURL!!)
            if (videoURL == "") {
                binding.videoPlayer.visibility = View.GONE
            } else {
                binding.videoPlayer.loadUrl(videoURL)
            }
        } else {
            binding.videoPlayer.visibility = View.GONE
        }

        // Subscribing last means items the presenter delivers reach an adapter already attached to
        // the recycler.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        // Pairs with the subscribe call in onCreated.
        presenter.unsubscribe(this)
    }

    override fun setItems(items: List<TaskList.Item.Workout.PerformanceHistory>) {
        // The exercise title and description go along with every list update.
        adapter.setItems(
            items,
            data.exercise.title,
            data.exercise.description
        )
    }

    // Turns YouTube and Vimeo links into embeddable player URLs; returns "" when no video id is found.
    private fun getURL(url: String): String {
        var uri = ""
        // Branches are tried in order: any URL containing "youtube" takes the first one. Other
        // hosts fall to else and are loaded unchanged.
        when {
            url.contains("youtube") -> {
                val expression =
                    "(?<=watch\\?v=|youtu.be\\/|/videos/|embed\\/)[^#\\&\\?]*"
                val input: CharSequence = url
                val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(input)

                // find() takes the first place a lookbehind fits. With no match, uri stays "".
                if (matcher.find()) {
                    uri = "https://www.youtube.com/embed/" + matcher.group()
                }
            }
            url.contains("youtu.be") -> {
                val expression = "(?<=watch\\?v=|youtu.be\\/|/videos/|embed\\/)[^#\\&\\?]*"
                val input: CharSequence = url
                val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(input)

                if (matcher.find()) {
                    uri = "https://www.youtube.com/embed/" + matcher.group()
                }
            }
            url.contains("vimeo") -> {
                val expression =
                    "(?<=channels\\/|videos\\/|video\\/|\\.com\\/)[^#\\&\\?]*"
                val input: CharSequence = url
                val pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(input)

                if (matcher.find()) {
                    uri = "https://player.vimeo.com/video/" + matcher.group()
                }
            }
            else -> {
                uri = url
            }
        }

        return uri
    }
}
