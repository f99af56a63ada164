/*
 * Returns the input unchanged when all of it matches the email pattern, and otherwise throws this
 * class's Error.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class EmailValidator : Validator<String, String> {

    override fun validate(input: String): String {
        if (!input.matches(regex)) {
            throw Error()
        }

        return input
    }

    class Error : Validator.Error()

    companion object {
        /**
         * Built on first use and shared by every instance.
         */
        private val regex by lazy { emailRegex() }
    }
}
