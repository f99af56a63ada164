/*
 * Handles the password reset screen in two steps: the entered email is validated and sent to
 * request a reset, then the email and the entered code are sent to obtain a reset token. Each step
 * starts on its own click trigger and reads the latest email, and for the second step the code,
 * through withLatestFrom. Nothing is sent until those input triggers have emitted at least once.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.architecture.misc.validate
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.validator.EmailValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import com.norbevia.app.domain.structure.request.ResetPasswordConfirmCodeRequest
import com.norbevia.app.domain.structure.request.ResetPasswordRequest
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

class ResetPasswordPresenter(resetPasswordOperation: Operation<ResetPasswordRequest, Unit>,
                             confirmCodeOperation: Operation<ResetPasswordConfirmCodeRequest, ResetPasswordToken>) : Presenter<ResetPasswordView>() {
    //-----------------------------------------------------------------------------------------
    // Fields
    //-----------------------------------------------------------------------------------------

    private val resetPasswordOperation = resetPasswordOperation
    private val confirmCodeOperation = confirmCodeOperation

    //-----------------------------------------------------------------------------------------
    // Presenter
    //-----------------------------------------------------------------------------------------

    override fun onSubscribed(view: ResetPasswordView) {
        //Reset password
        view.submitTrigger
                .withLatestFrom(view.emailTrigger) { _, email -> email }
                .flatMap { validate(it).handleWith(view) }
                .flatMap { resetPasswordOperation.invoke(it).runWith(view, true, true, true) }
                .subscribe { _ -> view.showSuccess(view.emailTrigger.blockingFirst()) }
                .disposedBy(view)

        //Verify code
        view.confirmCodeTrigger
                .withLatestFrom(view.emailTrigger, view.codeTrigger) { _, mail, code -> Pair(mail, code) }
                .flatMap { confirmCodeOperation.invoke(ResetPasswordConfirmCodeRequest(it.first, it.second)).runWith(view, true, true, true) }
                .subscribe {
                    // A returned ResetPasswordToken whose token is null is treated as an invalid
                    // code. Otherwise the whole token object is passed on to open the reset step.
                    if (it.token != null) view.presentResetPassword(it)
                    else view.presentInvalidCode()
                }
                .disposedBy(view)
    }

    //-----------------------------------------------------------------------------------------
    // Operations
    //-----------------------------------------------------------------------------------------

    private fun validate(email: String): Observable<ResetPasswordRequest> = Observable.create {
        // The email is trimmed first, so surrounding spaces neither reach the checks nor end up in
        // the request. The non-blank check runs before the email format check.
        val cleanedEmail = email.trim().validate(NonBlankValidator())
                                        .validate(EmailValidator())

        // This emits a single request carrying the cleaned address, which flatMap then forwards to
        // the reset operation.
        it.onNext(ResetPasswordRequest(cleanedEmail))
    }
}
