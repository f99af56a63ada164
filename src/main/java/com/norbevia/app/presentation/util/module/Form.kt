/*
 * Ties a set of text inputs to one error label. Typing in any input clears the error state, and
 * displayFormError sets the label text from a string resource and then shows the error. The error
 * state is shown by setting isActivated on every input and making the label visible.
 */
package com.norbevia.app.presentation.util.module

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes

import com.norbevia.app.presentation.util.extension.addTextChangedListener

class Form (
    private val errorLabel: TextView,
    private vararg val inputs: EditText
) {

    init {
        inputs.forEach { input -> input.addTextChangedListener { setError(false) } }
    }

    fun getContext(): Context = errorLabel.context

    fun markError() {
        setError(true)
    }

    /**
     * This only replaces the label text; the label stays hidden until markError is called.
     */
    fun setError(error: String) {
        errorLabel.text = error
    }

    fun displayFormError(@StringRes id: Int) {
        setError(getContext().getString(id))
        markError()
    }

    private fun setError(error: Boolean) {
        inputs.forEach { input -> input.isActivated = error }
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when an
        // error appears.
        errorLabel.visibility = if (!error) View.INVISIBLE else View.VISIBLE
    }
}
