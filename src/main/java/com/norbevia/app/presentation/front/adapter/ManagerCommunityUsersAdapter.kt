/*
 * Lists community users through one binder, which passes a selected user to onSelect.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.presentation.front.adapter.binder.community.CommunityUsersBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class ManagerCommunityUsersAdapter(onSelect: (CommunityUser) -> Unit) : BinderAdapter<CommunityUser>(
    CommunityUsersBinder(onSelect)
)
