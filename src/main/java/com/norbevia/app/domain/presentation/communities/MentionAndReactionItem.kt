package com.norbevia.app.domain.presentation.communities

/**
 * The mentions and reactions row at the top of the communities list.
 */
class MentionAndReactionItem : CommunityItemView
