package com.norbevia.app.presentation.logic.manager

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.CarouselView
import com.synnapps.carouselview.ImageClickListener
import com.synnapps.carouselview.ImageListener

/**
 * Shows what a post or comment carries besides its text: its pictures, GIFs and videos in a
 * carousel, a preview of the first link in its text, and the options a long press opens. Rows are
 * recycled, so every call sets the state it is in charge of.
 */
class CommunityResourcesManager(private val activity: Context) {

    // Image views given a load, so onDestroy can stop what is still running.
    private val targets = mutableSetOf<ImageView>()

    fun processResources(
        resources: List<PostResource>,
        view: View,
        container: ConstraintLayout,
        carousel: CarouselView,
        onResourceClick: (PostResource) -> Unit
    ) {
        // The carousel hides with an empty list, but the container is never hidden here;
        // handleContainer decides that once the link preview is set too.
        carousel.visibility = if (resources.isEmpty()) View.GONE else View.VISIBLE
        if (resources.isEmpty()) return
        container.visibility = View.VISIBLE
        // The listeners capture this call's list, so a recycled row shows and reports only the
        // current post's resources.
        carousel.setImageListener(object : ImageListener {
            override fun setImageForPosition(position: Int, imageView: ImageView) = load(resources[position], imageView)
        })
        carousel.setImageClickListener(object : ImageClickListener {
            override fun onClick(position: Int) = onResourceClick(resources[position])
        })
        carousel.pageCount = resources.size
        // A recycled row may have been left on a later page, so every post starts on its first
        // resource.
        carousel.currentItem = 0
    }

    /** The page dots show only when there is more than one resource to page through. */
    fun enableIndicator(resources: List<PostResource>?, view: View, carousel: CarouselView) {
        // A null list counts as 0, so the dots show only from two resources on, e.g. 2 → visible,
        // 1 → gone.
        carousel.setIndicatorVisibility(if ((resources?.size ?: 0) > 1) View.VISIBLE else View.GONE)
    }

    /** Previews the first link of the text; a tap opens it in the browser. */
    fun formatRichLinks(post: Post, view: View, preview: View, container: ConstraintLayout) {
        val url = post.urlContent.firstOrNull()
        // The listener is dropped too, or a recycled row would still open the previous post's
        // link.
        if (url == null) {
            preview.visibility = View.GONE
            preview.setOnClickListener(null)
            return
        }
        val uri = Uri.parse(url)
        // A URL without a host shows its raw text as the title, and the site line is left empty.
        preview.findViewById<TextView>(R.id.title).text = uri.host ?: url
        preview.findViewById<TextView>(R.id.description).text = url
        preview.findViewById<TextView>(R.id.site).text = uri.host
        // No page icon is fetched, so the placeholder replaces whatever the recycled row showed.
        preview.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.placeholder_image)
        preview.findViewById<ImageView>(R.id.smallIcon).visibility = View.GONE
        preview.setOnClickListener {
            // activity is only a Context, and starting an activity from a non-Activity context
            // needs a new task.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        preview.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
    }

    /** Hides the carousel of a post without resources and the container when nothing is left in it. */
    fun handleContainer(post: Post, container: ConstraintLayout, preview: View, carousel: CarouselView) {
        // This reads the visibilities that processResources and formatRichLinks set, so it has to
        // run after both.
        if (post.resources.isNullOrEmpty()) carousel.visibility = View.GONE
        container.visibility =
            if (carousel.visibility == View.VISIBLE || preview.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /** A long press on the row opens the post's options; the presenter picks them by ownership. */
    fun enableOwnership(view: View, post: Post, onOptions: (Post) -> Unit) {
        view.setOnLongClickListener {
            onOptions(post)
            // Returning true consumes the press, so no click follows the long press.
            true
        }
    }

    /** Shows the resource in target's image: an animated GIF, a video placeholder or a picture. */
    fun displayImage(target: View, resource: PostResource, view: View) {
        // target must contain a view with the id image.
        load(resource, target.findViewById(R.id.image))
    }

    fun onDestroy() {
        // Which loader filled a view is not recorded, so both are cancelled on every view.
        targets.forEach {
            Picasso.get().cancelRequest(it)
            // The application context still works after the activity is destroyed, which
            // Glide.with(activity) would not.
            Glide.with(activity.applicationContext).clear(it)
        }
        targets.clear()
    }

    private fun load(resource: PostResource, image: ImageView) {
        // Views stay in the set, and stay referenced, until onDestroy.
        targets += image
        // A recycled view may still carry a video's tint, which would colour a picture loaded into
        // it.
        image.clearColorFilter()
        when {
            resource.isGif -> Glide.with(activity).asGif().load(resource.url).fitCenter().into(image)
            // No frame of the video is loaded; the placeholder is tinted with the theme's primary
            // colour.
            resource.isVideo -> {
                image.setImageResource(R.drawable.placeholder_video)
                image.setColorFilter(activity.getAttributeColor(R.attr.colorPrimary), PorterDuff.Mode.MULTIPLY)
            }
            else -> Picasso.get().load(resource.url).into(image)
        }
    }
}
