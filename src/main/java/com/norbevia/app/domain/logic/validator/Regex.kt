package com.norbevia.app.domain.logic.validator

fun emailRegex(): Regex =
        Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}")

/**
 * Describes the rejected form: text without any special character.
 */
fun specialCharacterRegex(): Regex =
        Regex("[A-Za-z0-9]*")
