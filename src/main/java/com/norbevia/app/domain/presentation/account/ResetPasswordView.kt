package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import io.reactivex.Observable

interface ResetPasswordView : View {
    val submitTrigger: Observable<Unit>
    val confirmCodeTrigger: Observable<Unit>
    /**
     * Read with blockingFirst when the code is confirmed, so it must replay its latest value.
     */
    val emailTrigger: Observable<String>
    val codeTrigger: Observable<String>

    fun showSuccess(email: String)
    /**
     * The token from a confirmed code is what ChangePasswordView later receives as its token.
     */
    fun presentResetPassword(token: ResetPasswordToken)
    /**
     * Reports a rejected code separately from the general error handler.
     */
    fun presentInvalidCode()
}
