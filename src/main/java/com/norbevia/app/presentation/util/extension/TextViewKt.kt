/*
 * TextView helpers for underlining, a loading state, text colors and a text-change callback.
 * setLoading keeps the visible text in a view tag so it can be restored later.
 */
package com.norbevia.app.presentation.util.extension

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norbevia.app.R

fun TextView.underline(enabled: Boolean = true) {
    paintFlags = if (enabled) {
        // The "or" sets the underline bit, and the "and" with inv() below clears only that bit, so
        // all other paint flags are kept.
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

// Hides the text while loading and restores it from the tag afterwards
fun TextView.setLoading(loading: Boolean) {
    // Clicks are disabled for as long as loading is shown.
    isClickable = !loading
    text = if(loading) {
        // The tag must be written before the text is cleared, or the stored value would be the
        // empty string.
        setTag(R.id.tag_hidden_text, text)
        ""
    } else getTag(R.id.tag_hidden_text) as? String ?: text
}
fun TextView.setAttributeColor(@AttrRes attrId: Int) = setTextColor(context.getAttributeColor(attrId))
fun TextView.setResourceColor(@ColorRes colorId: Int) =  setTextColor(ContextCompat.getColor(context, colorId))

/**
 * The block receives the whole text after each edit, not the changed range.
 */
fun TextView.addTextChangedListener(block: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = block(s.toString())
})
