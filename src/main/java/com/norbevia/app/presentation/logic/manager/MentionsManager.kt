package com.norbevia.app.presentation.logic.manager

import androidx.core.view.children
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.linkedin.android.spyglass.ui.RichEditorView
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.presentation.front.builder.UserSuggestionListBuilder

/**
 * Sets a post editor up for mentions: "@" queries are answered from the community users given to
 * setup and shown in the editor's own list; the text with mentions goes to onSearch whenever a
 * mention is added or removed.
 */
class MentionsManager(private val editor: RichEditorView, hint: String, onSearch: (String) -> Unit) {

    /**
     * The one handler both answers "@" queries and hears when mentions are added or removed.
     */
    private val tokenHandler = MentionTokenHandler(editor, onSearch)
    private val editHandler = MentionsEditHandler()

    init {
        editor.setHint(hint)
        // The editor's text counter stays hidden.
        editor.displayTextCounter(false)
        editor.setTokenizer(WordTokenizer())
        editor.setQueryTokenReceiver(tokenHandler)
        editor.addMentionWatcher(tokenHandler)
        // Builds the rows of the editor's own suggestion list.
        editor.setSuggestionsListBuilder(UserSuggestionListBuilder())
    }

    /** Turns the stored mention markup in the editor's text into mentions. */
    fun setMentions(mentions: List<Mention>?) =
        editHandler.setMentions(editor.children.filterIsInstance<MentionsEditText>().first(), mentions)

    /**
     * Gives the token handler the users that "@" queries are answered from.
     */
    fun setup(users: List<CommunityUser>) = tokenHandler.setup(users)
}
