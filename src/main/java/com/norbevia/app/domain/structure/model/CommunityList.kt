/*
 * List of communities. Each Community is both a serializable record and a CommunityItemView, so it
 * can be used wherever a CommunityItemView is expected.
 */
package com.norbevia.app.domain.structure.model

import com.norbevia.app.domain.presentation.communities.CommunityItemView
import java.io.Serializable

data class CommunityList(val items: List<Community>) {
    /**
     * maxPageCount is the number of post pages the community holds.
     */
    data class Community(
        val id: Int,
        val organizationId: Int,
        val title: String,
        val imageUrl: String?,
        val postCount: Int,
        val maxPageCount: Int,
        val userCount: Int,
        val hasNewPosts: Boolean,
        val isDefault: Boolean
    ) : CommunityItemView, Serializable
}
