package com.norbevia.app.domain.architecture.misc

interface Validator<In, Out> {
    /**
     * Throws an Error when the input is not valid.
     */
    fun validate(input: In): Out

    open class Error : Exception()
}

/**
 * Lets a value be checked inline, for example password.validate(LengthValidator(8)).
 */
fun <In, Out> In.validate(validator: Validator<In, Out>): Out =
        validator.validate(this)
