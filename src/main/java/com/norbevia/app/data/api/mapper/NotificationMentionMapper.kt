/*
 * Collects mention posts from a notification response into one domain list tagged with the first
 * notification's id and organization. An empty or missing list, or a null first element, yields a
 * default NotificationMentionList.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.operation.community.MentionedPostDTO
import com.norbevia.app.data.operation.community.NotificationMentionDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.domain.structure.model.NotificationMentionList

class NotificationMentionMapper : Mapper<NotificationMentionDTO, NotificationMentionList> {

    override fun NotificationMentionDTO.map(): NotificationMentionList {
        val notifications = this.notifications

        if (notifications.isNullOrEmpty() || notifications.first() == null) {
            return NotificationMentionList()
        }

        val mentioned = mutableListOf<MentionedPost>()
        // Each notification's mentions are reversed by mapMentions and then appended, so
        // notification A with p1, p2 followed by B with p3 gives p2, p1, p3.
        notifications.forEach {
            mentioned.addAll(
                mapMentions(it.mentioned_posts)
            )
        }
        return NotificationMentionList(
            id = notifications.first().id,
            organization_id = notifications.first().organization_id,
            mentioned = mentioned
        )
    }

    /**
     * The user and communityTitle come from nested objects of each post DTO, and community_post_id
     * becomes parentPostId.
     */
    private fun mapMentions(mentionedPosts: List<MentionedPostDTO>) = mentionedPosts.map {
        MentionedPost(
            id = it.id,
            parentPostId = it.community_post_id,
            communityId = it.community_id,
            createdAt = it.created_at,
            user = CommunityUser(
                id = it.user.id,
                name = it.user.display_name,
                avatarUrl = it.user.get_avatar_url
            ),
            communityTitle = it.community.title
        )
    }.reversed()
}
