/*
 * Lists community entries through two binders. One handles the mentions-and-reactions entry and
 * receives its click callback. A CommunityBinder gets the click and contextual-click callbacks
 * along with the user type. BinderAdapter decides which binder handles each item.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.communities.CommunityItemView
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.front.adapter.binder.community.CommunityBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class CommunityListAdapter(
    onMentionsAndReactionsClick: () -> Unit,
    onClick: (CommunityList.Community) -> Unit,
    onContextualClick: (CommunityList.Community) -> Unit,
    userType: UserType
) : BinderAdapter<CommunityItemView>(
    MentionsAndReactionsBinder(onMentionsAndReactionsClick),
    CommunityBinder(onClick, onContextualClick, userType)
)
