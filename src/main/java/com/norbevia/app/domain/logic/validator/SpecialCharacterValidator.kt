/*
 * Throws Error when the input fully matches the special-character pattern, and returns any other
 * input unchanged.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class SpecialCharacterValidator : Validator<String, String> {

    override fun validate(input: String): String {
        // matches needs the whole input to fit the pattern, so a partial match does not throw.
        if (input.matches(regex)) {
            throw Error()
        }

        return input
    }

    class Error : Validator.Error()

    companion object {
        private val regex by lazy { specialCharacterRegex() }
    }
}
