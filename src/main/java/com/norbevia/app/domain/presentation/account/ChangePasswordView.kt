package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import io.reactivex.Observable

interface ChangePasswordView : View {
    /**
     * Set when the password is changed from a reset code, without a session.
     */
    val token: ResetPasswordToken?
    val submitTrigger: Observable<Unit>
    /**
     * The two fields arrive as separate streams, and each is compared only through validation.
     */
    val passwordTrigger: Observable<String>
    val repeatPasswordTrigger: Observable<String>

    fun presentSuccessMessage()
    fun finishSuccessfully()
    fun openMain()

    /**
     * Has no message, so the handler can tell a same-password failure apart from others by type
     * alone.
     */
    class SamePasswordError : Exception()
}
