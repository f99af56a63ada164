/*
 * Returns the input unchanged when its length is at least minLength, and otherwise throws its own
 * Error; with minLength 8, a seven-character input fails.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class LengthValidator(private val minLength: Int) : Validator<String, String> {

    override fun validate(input: String): String {
        if (input.length < minLength) {
            throw Error()
        }

        return input
    }

    class Error : Validator.Error()
}
