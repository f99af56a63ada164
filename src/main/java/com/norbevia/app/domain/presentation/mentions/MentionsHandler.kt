/*
 * Converts mentions between the stored @[uid=N] markup and display text. Ids are pulled out and
 * split by coach membership. Known mentions and @Community become bold colored HTML for display.
 * Typed names are turned back into uid markup before saving.
 */
package com.norbevia.app.domain.presentation.mentions

import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.Mention

class MentionsHandler {

    fun extractMentionIds(description: String, coachIds: List<Int>?): List<Int> {
        val regex = Regex("uid=(\\d+)")
        // Example: "hi @[uid=12] @[uid=7]" gives [12, 7]; a digit run too long for Int makes toInt
        // throw.
        val ids = regex.findAll(description).map { it.groupValues[1].toInt() }.toList()
        // Null coachIds keeps every id; coaches [7] leave [12].
        return coachIds?.let { coachUids: List<Int> -> ids.filter { !coachUids.contains(it) } } ?: ids
    }

    fun extractCoachMentionIds(description: String, coachIds: List<Int>?): List<Int>? {
        val result = extractMentionIds(description, null)
        // Null coachIds yields null rather than an empty list.
        return coachIds?.let { coachUids: List<Int> -> result.filter { coachUids.contains(it) } }
    }

    fun handleMentions(description: String?, mentions: List<Mention>?): String {
        var finalDescription = description ?: ""

        mentions?.forEach {
            val actualMention = String.format("@[uid=%d]", it.id)
            val styledMention = String.format("<span style=\"color:#2DA5FF\"><b> %s </b></span>", it.name)
            finalDescription = finalDescription.replace(actualMention, styledMention)
        }

        description?.let {
            if (it.contains("@Community")) {
                val actualCommunityMention = String.format("<span style=\"color:#2DA5FF\"><b> %s </b></span>", "@Community")
                finalDescription = finalDescription.replace("@Community", actualCommunityMention)
            }
        }
        return finalDescription
    }

    fun processMentions(mentions: List<UserMention>?,
                        postDescription: String): String {
        var postDescription = postDescription
        mentions?.forEach {
            // Names containing @Community are left as typed, and replace changes every occurrence
            // of the name.
            if (!hasCommunityMention(it.name)) postDescription = postDescription.replace(it.name, "@[uid=${it.id}]")
        }
        return postDescription
    }

    fun hasCommunityMention(description: String) = description.contains("@Community")

}
