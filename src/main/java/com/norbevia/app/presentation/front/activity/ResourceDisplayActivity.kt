/*
 * Shows one resource's HTML in a WebView for a request object read back from the launching intent.
 * The request supplies the title date, a user ID and a favorite flag. The injected presenter
 * subscribes once the WebView is configured, takes favorite clicks from lessonFavoriteTrigger, and
 * calls displayResource and updateLesson back. Taps on links inside the page leave the WebView as
 * external VIEW intents. On back the result is RESULT_OK only if the favorite state changed, so
 * the launching screen can tell the two cases apart by result code.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityResourcedisplayBinding
import com.norbevia.app.domain.presentation.resource.ResourceDisplayPresenter
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.CustomChromeClient
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.jakewharton.rxbinding3.view.clicks
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class ResourceDisplayActivity : BaseActivity<ActivityResourcedisplayBinding>(), ResourceDisplayView {

    override fun getActivityLayout() = R.layout.activity_resourcedisplay
    /**
     * If the intent holds no request, read returns null and a NoSuchElementException is thrown on
     * first access, which is the title line in onCreated.
     */
    override val request by lazy {
        NorbeViaApplication.getInstance().koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, ResourceDisplayView.Request::class) ?: throw NoSuchElementException()
    }
    override val lessonFavoriteTrigger by lazy { binding.toolbarFavorite.clicks() }
    private val presenter by inject<ResourceDisplayPresenter>()
    /**
     * Only updateLesson sets this and nothing resets it, so one change marks the whole visit as
     * changed.
     */
    private var lessonFavoriteStateChanged = false
    /**
     * Formatting in UTC keeps the shown creation date from shifting with the device's time zone.
     */
    private val dateFormat by dateFormatter(R.string.resources_dateformat, TimeZones.UTC)

    override fun onCreated() {
        binding.toolbarTitle.text = dateFormat.format(request.created)
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        updateFavoriteIcon()
        // A non-blank userID hides the favorite toggle; an empty or whitespace-only one keeps it
        // visible.
        if (request.userID.isNotBlank()) binding.toolbarFavorite.visibility = View.GONE
        val chromeClient = CustomChromeClient(this, window)
        with(binding.webview) {
            // Links inside the resource are opened outside the app
            webViewClient = object : WebViewClient() {
                // This is the older string-URL overload; returning true from it and from the
                // request overload means the WebView never navigates itself.
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(webview: WebView, url: String): Boolean {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // A link that no installed app opens is ignored.
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    return true
                }

                // Newer Android versions call this request-based overload instead, so both
                // overloads do the same thing.
                override fun shouldOverrideUrlLoading(
                    webview: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    return true
                }
            }
            webChromeClient = chromeClient
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            // JavaScript is enabled so scripts inside the resource HTML run in the page.
            settings.javaScriptEnabled = true
        }
        // Subscribing last means any displayResource call from here on finds the WebView client
        // and settings already in place.
        presenter.subscribe(this)
    }

    override fun updateLesson(item: ResourceList.Item) {
        // Writing the flag into the request object keeps updateFavoriteIcon reading a single
        // source for both the initial and updated state.
        request.isFavorite = item.isFavorite
        lessonFavoriteStateChanged = true
        updateFavoriteIcon()
    }

    private fun updateFavoriteIcon() {
        // A null flag leaves the icon as the layout set it; true shows the filled icon, false the
        // bordered one.
        request.isFavorite?.let { favorite ->
            binding.toolbarFavorite.setImageResource(if (favorite) R.drawable.icon_resources_favorites else R.drawable.icon_resources_favorites_border)
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun displayResource(resource: Resource) {
        // Loading with a base URL lets relative links and assets in the HTML resolve against it,
        // and the same value is recorded as the history URL.
        binding.webview.loadDataWithBaseURL(
            "https://app.portal.example/",
            resource.html,
            "text/html",
            "UTF-8",
            "https://app.portal.example/"
        )
    }

    /**
     * The toolbar back button also routes here, and the result must be set before
     * super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        if (lessonFavoriteStateChanged) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }
}
