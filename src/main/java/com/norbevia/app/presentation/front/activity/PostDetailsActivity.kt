/*
 * Routes a post opened elsewhere in the app to its comments screen. The DTO and origin come from
 * intent extras. Once subscribed, the presenter answers with presentDetails or postsNotAvailable.
 * presentDetails hands the post, community, origin and DTO on to CommunityCommentsActivity through
 * ParametersSerializer.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCommunityCommentsBinding
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostDetailsPresenter
import com.norbevia.app.domain.presentation.communities.PostDetailsView
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class PostDetailsActivity : BaseActivity<ActivityCommunityCommentsBinding>(), PostDetailsView {

    /**
     * Read on first access. A missing "content" extra makes the cast of null to a non-null type
     * throw, and the "origin" extra below fails the same way.
     */
    override val postDetailsDTO: PostDetailsDTO by lazy { intent.extras?.get("content") as PostDetailsDTO }

    private val postOrigin: PostOrigin by lazy { intent.extras?.get("origin") as PostOrigin }

    private val presenter: PostDetailsPresenter by inject()

    override fun onCreated() {
        presenter.onSubscribed(this)
    }

    override fun onDestroying() = Unit

    override fun presentDetails(post: Post?, community: CommunityList.Community) {
        if (post != null) {
            // These four values travel together to CommunityCommentsActivity through the
            // serializer below, which writes them into the intent. A null post never reaches this
            // point.
            val params = listOf(post, community, postOrigin, postDetailsDTO)
            // The serializer is resolved straight from the application's Koin instance registry
            // rather than through inject().
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            val intent = Intent(this, CommunityCommentsActivity::class.java)
            if (postOrigin == PostOrigin.NOTIFICATION) {
                // Opened from a notification: start the comments screen in a fresh task
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // startActivity receives the intent that write returns, which carries the packed
            // parameters.
            this.startActivity(serializer.write(intent, params))
        } else postsNotAvailable()
    }

    override fun postsNotAvailable() {
        // With no post there is nothing to show, so the user gets a toast and the screen closes.
        showToast(getString(R.string.post_not_available))
        finish()
    }

    override fun getActivityLayout() = R.layout.post_details
}
