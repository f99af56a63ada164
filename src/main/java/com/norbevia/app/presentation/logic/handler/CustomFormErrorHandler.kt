package com.norbevia.app.presentation.logic.handler

import com.norbevia.app.domain.logic.handler.CustomErrorHandler
import com.norbevia.app.presentation.util.module.Form

import kotlin.reflect.KClass

// Maps each error class to an action showing its message on the form
class CustomFormErrorHandler(
    private val form: Form,
    vararg errors: Pair<KClass<out Throwable>, Int>
) : CustomErrorHandler(
    *errors.toMap().mapValues { (_, id) ->
        { form.displayFormError(id) }
    }.toList().toTypedArray()
)
