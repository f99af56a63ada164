package com.norbevia.app.presentation.logic.mapper

import android.os.Bundle
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.presentation.front.activity.MainActivityRequest

/**
 * Launch extras to the main screen's request. A tapped push leaves its payload in the extras: a
 * post or comment push opens the communities tab, a chat message push the messages tab.
 */
class MainActivityRequestMapper : Mapper<Bundle, MainActivityRequest> {
    override fun Bundle.map() = MainActivityRequest(
        when {
            // The post or comment check comes first, so a push that also carries chatThreadId
            // opens the communities tab.
            getString("push_type") == "post" || getString("push_type") == "comment" -> NavBarItemType.COMMUNITIES
            // null asks for no particular tab.
            containsKey("chatThreadId") -> NavBarItemType.MESSAGES
            else -> null
        }
    )
}
