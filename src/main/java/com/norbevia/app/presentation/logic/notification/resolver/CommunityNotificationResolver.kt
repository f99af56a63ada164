/*
 * Recognises community push payloads and turns them into an Intent that opens the post details
 * screen. isCommunityNotification checks the push type. resolve does not repeat that check and
 * reads the ids straight from the payload.
 */
package com.norbevia.app.presentation.logic.notification.resolver

import android.content.Context
import android.content.Intent

import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.presentation.front.activity.PostDetailsActivity

class CommunityNotificationResolver(val context: Context) {
    companion object {
        private const val pushTypeKey = "push_type"
    }

    private fun isComment(pushType: String) = pushType == "comment"

    private fun isPost(pushType: String) = pushType == "post"


    /**
     * Returns true only when push_type is present and equals "comment" or "post"; any other value
     * or a missing key gives false.
     */
    fun isCommunityNotification(payload: Map<String, String>): Boolean {
        return if (payload.containsKey(pushTypeKey)) {
            val pushType = payload[pushTypeKey] as String
            isComment(pushType) || isPost(pushType)
        } else {
            false
        }
    }


    fun resolve(payload: Map<String, String>): Intent {
        // The post, community and receiver profile ids are always read. The comment id is optional
        // and becomes null when its key is missing or holds null.
        val details =
            PostDetailsDTO(
                (payload["post_id"] as Double).toInt(),
                (payload["community_id"] as Double).toInt(),
                (payload["receiver_profile_id"] as Double).toInt(),
                if (payload.containsKey("comment_id") && payload["comment_id"] != null) (payload["comment_id"] as Double).toInt() else null
            )
        // The activity receives the details under "content" and NOTIFICATION under "origin".
        return Intent(context, PostDetailsActivity::class.java).apply {
            putExtra("content", details)
            putExtra("origin", PostOrigin.NOTIFICATION)
        }
    }
}
