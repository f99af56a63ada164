/*
 * Post details contract: an optional details payload comes in; the post, which may be null, with
 * its community, or an unavailable state goes out.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Post

interface PostDetailsView : View {
    val postDetailsDTO: PostDetailsDTO?

    fun presentDetails(post: Post?, community: CommunityList.Community)
    fun postsNotAvailable()
}
