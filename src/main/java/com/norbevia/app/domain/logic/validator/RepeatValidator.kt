/*
 * Checks that a repeated entry equals original exactly, case included, and returns it or throws
 * its Error.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class RepeatValidator(private val original: String) : Validator<String, String> {

    override fun validate(input: String): String {
        if (input != original) {
            throw Error()
        }

        return input
    }

    class Error : Validator.Error()
}
