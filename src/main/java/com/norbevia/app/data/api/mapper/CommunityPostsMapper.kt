/*
 * Flattens a community post list DTO into one list of domain posts for the user given by userId.
 * processPost converts each post and, through getSummary, recursively converts its community_posts
 * and community_posts_summary arrays into replies. It also extracts link URLs from the description
 * with a regex, joins both mention lists and wraps image URLs. In the output, each top-level post
 * is followed by its summary replies in reverse order. getSummary sets isPost to false on each
 * reply DTO before converting it, so mapping changes the input DTOs.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityPostDTO
import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.dto.model.MentionDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.model.LikeInfo
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.UserPost
import java.util.regex.Pattern

/**
 * Compared with each post's user_id to set isOwner.
 */
class CommunityPostsMapper(
    val userId: Int,
) : Mapper<CommunityPostListDTO, CommunityPostsList> {

    private val urlPattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
    )

    override fun CommunityPostListDTO.map(): CommunityPostsList {
        val items = mutableListOf<Post>()

        // A null result produces an empty list.
        result?.forEach { communityPost ->
            val post = processPost(communityPost)

            items.add(post)

            // Replies are appended right after their post in reverse order, so replies A, B, C
            // give post, C, B, A; a null summary adds nothing.
            post.summary?.takeIf { it.isNotEmpty() }?.asReversed()?.map { items.add(it) }
        }

        return CommunityPostsList(items)
    }

    /**
     * When isPinned is given, it overrides the DTO's own pinned flag; getSummary passes the
     * parent's flag here.
     */
    private fun processPost(
        postDTO: CommunityPostDTO,
        isPinned: Boolean? = null,
    ): Post {
        return with(postDTO) {
            // liked is true whenever user_likes is present, and likeInfo then carries its id;
            // otherwise likeInfo is null.
            Post(
                id = id,
                communityId = community_id,
                userId = user_id,
                communityPostId = community_post_id,
                description = description,
                createdAt = created_at,
                updatedAt = updated_at,
                likes = likes_count,
                liked = user_likes != null,
                likeInfo = user_likes?.let { LikeInfo(it.id) },
                commentsCount = post_count,
                summary = getSummary(community_posts,postDTO),
                comments= getSummary(community_posts_summary,postDTO),
                urlContent = parseURLFromContent(description),
                isPinned = isPinned ?: pinned,
                pinnedBy = pinned_by,
                isPost = isPost,
                mentions = parseMentions(mentionees, coach_mentionees),
                resources = parsePhotos(image_urls),
                isOwner = userId == postDTO.user_id,
                user = UserPost(
                    id = user.id,
                    name = user.display_name,
                    avatarUrl = user.get_avatar_url,
                )
            )
        }
    }

    /**
     * Mentionees come first, then coach mentionees, each in its own order; a null list adds
     * nothing and duplicates are kept.
     */
    private fun parseMentions(
        mentionees: List<MentionDTO>?,
        coaches: List<MentionDTO>?,
    ): List<Mention> {
        val mentions = mutableListOf<Mention>()

        mentionees?.let {
            it.forEach { mention ->
                mentions.add(Mention(mention.id, mention.display_name))
            }
        }

        coaches?.let {
            it.forEach { mention ->
                mentions.add(Mention(mention.id, mention.display_name))
            }
        }

        return mentions
    }

    private fun parseURLFromContent(content: String): List<String> {
        // Each regex match, without the character before the link, is turned into a URL string,
        // keeping content order.
        return urlPattern.toRegex().findAll(content).map {
            formatCheck(it.groupValues[1] + it.groupValues[4])
        }.toList()
    }

    private fun formatCheck(url: String): String {
        return if (!url.contains("://"))
            "https://$url"
        else
            url
    }

    /**
     * Null stays null instead of becoming an empty list, and an empty list maps to an empty list.
     */
    private fun parsePhotos(photos: List<String>?): List<PostResource>? {
        if (photos == null)
            return null

        return photos.map { photoUrl ->
            PostResource(url = photoUrl)
        }
    }

    /**
     * Returns null for a null or empty array and skips null elements; each reply goes back through
     * processPost, so nested replies are converted recursively.
     */
    private fun getSummary(summary:Array<CommunityPostDTO?>?, mainPost:CommunityPostDTO) : List<Post>? {
        if(summary.isNullOrEmpty()) return null

        val resultList = mutableListOf<Post>()

        // Replies take over the pinned state of the main post
        summary.forEach { postDTO ->
            if(postDTO == null) return@forEach

            // Mutates the incoming DTO so the converted reply is marked as not a top-level post.
            postDTO.isPost = false
            resultList.add(processPost(postDTO,mainPost.pinned))
        }

        return resultList
    }

}
