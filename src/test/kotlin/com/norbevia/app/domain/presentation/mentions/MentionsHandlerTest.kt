/*
 * Checks MentionsHandler from both sides. processMentions replaces each mentioned name in the post
 * text with an @[uid=N] token, and the extract methods read those tokens back, splitting the ids
 * by a list of coach ids.
 */
package com.norbevia.app.domain.presentation.mentions

import com.norbevia.app.domain.presentation.communities.UserMention
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mention tokens a post is sent with, and how they split between members and coaches. */
class MentionsHandlerTest {

    private val handler = MentionsHandler()

    @Test
    fun namesBecomeTokensAndCommunityMentionStaysText() {
        // The @Community mention is left as text, and hasCommunityMention still finds it in the
        // result.
        val text = handler.processMentions(listOf(UserMention(2, "@Ben Okafor"), UserMention(0, "@Community")), "Hi @Ben Okafor and @Community")

        assertEquals("Hi @[uid=2] and @Community", text)
        assertTrue(handler.hasCommunityMention(text))
    }

    @Test
    fun coachIdsAreSentApartFromMemberIds() {
        val text = "@[uid=2] @[uid=3] @[uid=4]"

        // Id 3 is in the coach list, so it drops out of the member ids and is the only coach id;
        // the member ids keep their order in the text.
        assertEquals(listOf(2, 4), handler.extractMentionIds(text, listOf(3)))
        assertEquals(listOf(3), handler.extractCoachMentionIds(text, listOf(3)))
    }
}
