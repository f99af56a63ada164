/*
 * Returns the input unchanged unless it is empty or only whitespace, in which case it throws its
 * Error.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class NonBlankValidator : Validator<String, String> {

    override fun validate(input: String): String {
        if (input.isBlank()) {
            throw Error()
        }

        return input
    }

    class Error : Validator.Error()
}
