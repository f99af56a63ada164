/*
 * Rebuilds mention spans in an editor whose text already holds mention markers. It extracts the
 * marker ids, then for each one moves the cursor to the first "@" and inserts a UserMentionable
 * named from the given mentions.
 */
package com.norbevia.app.presentation.logic.manager

import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.Mention
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.ui.MentionsEditText

class MentionsEditHandler {
    private val mentionHandler = MentionsHandler()
    fun setMentions(customEditor: MentionsEditText, mentions: List<Mention>?) {
        if (mentions == null) {
            return
        }

        // UserMentionTokenizer is active only while inserting, and WordTokenizer is set
        // afterwards. A null mentions list returns early and leaves the tokenizer untouched.
        customEditor.setTokenizer(UserMentionTokenizer())
        val ids = mentionHandler.extractMentionIds(customEditor.text.toString(), null)

        ids?.forEach { id ->
            val mentionIndex = customEditor.text.toString().indexOfFirst {
                it == ("@[uid=%d]").first()
            }

            customEditor.setSelection(mentionIndex)
            // Every extracted id must have a matching Mention, or first throws
            // NoSuchElementException.
            val name = mentions.first { it.id == id }.name
            customEditor.insertMention(UserMentionable(id, name, ""))
        }

        customEditor.setTokenizer(WordTokenizer())
    }
}
