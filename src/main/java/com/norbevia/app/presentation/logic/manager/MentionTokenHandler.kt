/*
 * Connects the Spyglass mentions library to the app's users: it takes "@" query tokens from an
 * editor, filters a stored user list into suggestions, and reports added or removed mentions. One
 * constructor takes mention update and delete callbacks and gets its MentionsEditText later
 * through setEditor. The other wraps a RichEditorView and reports the full text on each mention
 * change instead. setup must run before queries can yield suggestions; until then list is null and
 * every query returns an empty list. Suggestions go to the RichEditorView when one exists and to
 * onSuggestionAvailable when it is set.
 */
package com.norbevia.app.presentation.logic.manager

import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.linkedin.android.spyglass.ui.RichEditorView

import java.util.ArrayList
import java.util.Collections
import java.util.Locale

class MentionTokenHandler: QueryTokenReceiver, MentionsEditText.MentionWatcher, SuggestionsVisibilityManager {
    /**
     * The same bucket name is returned from onQueryReceived and passed with each result, so the
     * library matches results to the query.
     */
    private val userBucket: String = "UserMentions"
    private val editor: RichEditorView?
    private var list: List<UserMentionable>? = null
    private var mentionEditText: MentionsEditText? = null
    var onSuggestionAvailable: ((list: List<UserMentionable>?, isAvailable: Boolean) -> Unit)?
    private val onMentionUpdate: ((item: UserMention) -> Unit)?
    private val onMentionDelete: ((item: UserMention) -> Unit)?
    private val onContentChange: ((content: String) -> Unit)?

    constructor(onMentionUpdate: ((item: UserMention) -> Unit)?, onMentionDelete: ((item: UserMention) -> Unit)?, onSuggestionAvailable: ((list: List<UserMentionable>?, isAvailable: Boolean) -> Unit)? = null) {
        editor = null
        this.onMentionUpdate = onMentionUpdate
        this.onMentionDelete = onMentionDelete
        this.onSuggestionAvailable = onSuggestionAvailable
        onContentChange = null
    }

    constructor(editor: RichEditorView, onContentChange: (content: String) -> Unit, onSuggestionAvailable: ((list: List<UserMentionable>?, isAvailable: Boolean) -> Unit)? = null) {
        this.editor = editor
        mentionEditText = null
        onMentionUpdate = null
        onMentionDelete = null
        this.onContentChange = onContentChange
        this.onSuggestionAvailable = onSuggestionAvailable
    }

    fun setEditor(editor: MentionsEditText) {
        // Guard against registering this object as watcher and receiver twice on the same editor.
        if (mentionEditText == editor) {
            return
        }
        mentionEditText = editor
        // Replaces whatever tokenizer the editor had, so queries are word-based from here on.
        mentionEditText?.tokenizer = WordTokenizer()
        mentionEditText?.addMentionWatcher(this)
        mentionEditText?.setQueryTokenReceiver(this)
        mentionEditText?.setSuggestionsVisibilityManager(this)
    }

    override fun onMentionAdded(
        mention: Mentionable,
        textWithMentions: String,
        mentionStartIndex: Int,
        mentionEndIndex: Int
    ) {
        // Assumes every inserted mention is a UserMentionable; any other Mentionable type makes
        // the cast throw ClassCastException.
        val userMentionable = mention as UserMentionable
        onMentionUpdate?.invoke(UserMention(userMentionable.id, userMentionable.name))
        onContentChange?.invoke(textWithMentions)
    }

    override fun onMentionDeleted(
        mention: Mentionable,
        textWithMentions: String,
        mentionStartIndex: Int,
        mentionEndIndex: Int
    ) {
        val userMentionable = mention as UserMentionable
        onMentionDelete?.invoke(UserMention(userMentionable.id, userMentionable.name))
        onContentChange?.invoke(textWithMentions)
    }

    override fun onMentionPartiallyDeleted(
        mention: Mentionable,
        textWithMentions: String,
        mentionStartIndex: Int,
        mentionEndIndex: Int
    ) {
        // A partial deletion is reported exactly like a full one, through the delete callback.
        val userMentionable = mention as UserMentionable
        onMentionDelete?.invoke(UserMention(userMentionable.id, userMentionable.name))
        onContentChange?.invoke(textWithMentions)
    }

    /**
     * Results are pushed synchronously to the editor and callback; the returned single-bucket list
     * tells the library which buckets to expect.
     */
    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        val buckets = Collections.singletonList(userBucket)
        val suggestions: MutableList<UserMentionable>? = getSuggestions(queryToken)
        if (suggestions != null) {
            val result = SuggestionsResult(queryToken, suggestions)
            editor?.onReceiveSuggestionsResult(result, userBucket)
            if (onSuggestionAvailable != null) { onReceiveSuggestionsResult(result, userBucket) }
        }
        return buckets
    }

    /**
     * Both sides are lowercased with the default locale. Example: keyword "an" matches "Ana
     * Silva". A token not starting with "@" yields an empty list, and an empty keyword matches
     * every user.
     */
    private fun getSuggestions(queryToken: QueryToken): MutableList<UserMentionable> {
        val keyword = queryToken.keywords.lowercase(Locale.getDefault());
        val suggestions = ArrayList<UserMentionable>()

        if (queryToken.tokenString.startsWith("@")) {
            // Keep users whose primary text contains the keyword
            if (list != null) {
                for (user in list!!) {
                    val value = user.suggestiblePrimaryText.lowercase(Locale.getDefault())
                    if (value.contains(keyword)) {
                        suggestions.add(user);
                    }
                }
            }
        }
        return suggestions;
    }

    /**
     * The unchecked cast relies on the suggestions being the UserMentionable items built by
     * getSuggestions. An empty result reports an empty list with isAvailable false.
     */
    @Suppress("UNCHECKED_CAST")
    fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        val suggestions = result.suggestions
        val display = suggestions.isNotEmpty();
        onSuggestionAvailable?.invoke(suggestions as List<UserMentionable>, display)
    }

    /**
     * Only hiding is forwarded, as null with false; showing is already signalled by
     * onReceiveSuggestionsResult.
     */
    override fun displaySuggestions(display: Boolean) {
        if (!display) { onSuggestionAvailable?.invoke(null, false) }
    }

    override fun isDisplayingSuggestions(): Boolean {
       TODO("Not yet implemented")
    }

    /**
     * Replaces any previous list, keeping each user's id, name and avatar URL for matching and
     * display.
     */
    fun setup(items: List<CommunityUser>) {
        list = items.map { UserMentionable(it.id, it.name, it.avatarUrl) }
    }
}
