/*
 * Lists UserMentionable entries through a mention binder whose tap callback gets a UserMentionDTO.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.communities.UserMentionDTO
import com.norbevia.app.presentation.front.adapter.binder.mention.MentionBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter
import com.norbevia.app.presentation.logic.model.UserMentionable

class MentionListAdapter(onClick: (UserMentionDTO) -> Unit) : BinderAdapter<UserMentionable>(
    MentionBinder(onClick)
)
