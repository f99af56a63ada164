/*
 * Exercises the validate extension with each validator: a value that passes is returned unchanged,
 * and one that fails throws that validator's own Error type. Because validate returns its input,
 * calls chain, and the first failure throws before the next validator runs.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.validate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ValidatorsTest {

    @Test
    fun emailMustMatchWhole() {
        assertEquals("jane.doe+x@mail.example.com", "jane.doe+x@mail.example.com".validate(EmailValidator()))
        // A domain without a dot and trailing text after a valid address both fail, so the pattern
        // must cover the whole string.
        assertThrows(EmailValidator.Error::class.java) { "jane@example".validate(EmailValidator()) }
        assertThrows(EmailValidator.Error::class.java) { "jane@example.com x".validate(EmailValidator()) }
    }

    @Test
    fun passwordNeedsSpecialCharacter() {
        assertThrows(SpecialCharacterValidator.Error::class.java) { "abcDEF123".validate(SpecialCharacterValidator()) }
        assertEquals("abc!123", "abc!123".validate(SpecialCharacterValidator()))
    }

    @Test
    fun blankIsRejected() {
        assertThrows(NonBlankValidator.Error::class.java) { " \t".validate(NonBlankValidator()) }
    }

    @Test
    fun lengthIsAMinimum() {
        // With a limit of 8, seven characters fail and eight pass, so the limit is an inclusive
        // minimum.
        assertThrows(LengthValidator.Error::class.java) { "1234567".validate(LengthValidator(8)) }
        assertEquals("12345678", "12345678".validate(LengthValidator(8)))
    }

    @Test
    fun repeatMustEqualOriginal() {
        // The comparison is exact: a single trailing space makes the repeat differ.
        assertThrows(RepeatValidator.Error::class.java) { "secret!1 ".validate(RepeatValidator("secret!1")) }
        assertEquals("secret!1", "secret!1".validate(RepeatValidator("secret!1")))
    }

    @Test
    fun chainStopsAtFirstFailure() {
        // The empty string fails NonBlankValidator first, so EmailValidator never decides the
        // outcome.
        assertThrows(NonBlankValidator.Error::class.java) { "".validate(NonBlankValidator()).validate(EmailValidator()) }
    }
}
