/*
 * Mentions and reactions contract: reload and mention click triggers come in; swipe refresh
 * control, the mention list or an empty screen, and opening the mentioned post go out.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.domain.structure.model.NotificationMentionList
import io.reactivex.Observable

interface MentionsAndReactionsView : View {
    val reloadTrigger: Observable<Unit>
    val onMentionClickTrigger: Observable<MentionedPost>

    fun showSwipeRefresh()
    fun hideSwipeRefresh()
    fun presentMentionsAndReaction(mentionsAndReactions: NotificationMentionList)
    fun presentEmptyScreen()
    fun presentPost(mentionedPost: MentionedPost)
}
