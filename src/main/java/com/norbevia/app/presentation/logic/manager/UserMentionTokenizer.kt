package com.norbevia.app.presentation.logic.manager

import android.text.Spanned
import com.linkedin.android.spyglass.tokenization.interfaces.Tokenizer

/**
 * Finds the stored mention markup "@[uid=12]" around the cursor, so that insertMention replaces
 * the whole markup with the mention.
 */
class UserMentionTokenizer : Tokenizer {

    /**
     * Needs at least one digit: "@[uid=12]" matches, "@[uid=]" does not.
     */
    private val markup = Regex("@\\[uid=\\d+]")

    /**
     * Ranges are inclusive, so for markup at 0..8 a cursor at 9, just after "]", finds nothing.
     */
    private fun tokenAt(text: Spanned, cursor: Int) = markup.findAll(text).firstOrNull { cursor in it.range }

    /**
     * -1 when no markup is around the cursor.
     */
    override fun findTokenStart(text: Spanned, cursor: Int) = tokenAt(text, cursor)?.range?.first ?: -1

    /**
     * The end is exclusive, so last plus 1; without markup the end is the cursor itself.
     */
    override fun findTokenEnd(text: Spanned, cursor: Int) = tokenAt(text, cursor)?.range?.last?.plus(1) ?: cursor

    override fun isValidMention(text: Spanned, start: Int, end: Int) = markup.matches(text.subSequence(start, end))

    /**
     * Nothing is appended when a token is ended.
     */
    override fun terminateToken(text: Spanned) = text

    override fun isExplicitChar(c: Char) = c == '@'

    override fun isWordBreakingChar(c: Char) = Character.isWhitespace(c)
}
