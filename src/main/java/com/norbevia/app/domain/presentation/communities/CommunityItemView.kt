package com.norbevia.app.domain.presentation.communities

/**
 * A row of the communities list.
 */
interface CommunityItemView
