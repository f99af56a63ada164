/*
 * Turns each submit tap into a password change. The latest password and repeat values are trimmed
 * and validated, then sent through changePasswordOperation, and on success the view shows a
 * message. When the view carries a token, the user is then logged in with the token's email and
 * the password from the response before the main screen opens; otherwise the view just finishes.
 * Each subscription is disposed with the view.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.misc.validate
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.validator.LengthValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.logic.validator.RepeatValidator
import com.norbevia.app.domain.logic.validator.SpecialCharacterValidator
import com.norbevia.app.domain.structure.model.PasswordResponse
import com.norbevia.app.domain.structure.request.ChangePasswordRequest
import com.norbevia.app.domain.structure.request.LoginRequest

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

class ChangePasswordPresenter(
    private val changePasswordOperation: Operation<ChangePasswordRequest, PasswordResponse>,
    private val loginOperation: Operation<LoginRequest, Unit>,
) : Presenter<ChangePasswordView>() {

    override fun onSubscribed(view: ChangePasswordView) {
        // Submit taps that come before both password triggers have emitted are dropped, since
        // withLatestFrom only pairs with values it has already seen.
        view.submitTrigger
            .withLatestFrom(view.passwordTrigger) { _, password -> password }
            .withLatestFrom(view.repeatPasswordTrigger)
            .flatMap { pair -> validate(pair.first, pair.second, view.token?.token).handleWith(view) }
            .flatMap { request -> changePasswordOperation(request).runWith(view, true, true, true) }
            .subscribe {
                view.presentSuccessMessage()

                if (isResettingWithoutLogin(view)) {
                    performLogin(view, it.password)
                } else {
                    view.finishSuccessfully()
                }
            }.disposedBy(view)
    }

    private fun performLogin(view: ChangePasswordView, password: String) {
        // With no email on the token nothing happens here, so the view is neither finished nor
        // sent to main.
        view.token?.email?.let {
            loginOperation(LoginRequest(it, password))
                .runWith(view, true, true, true).map { view.openMain() }.subscribe().disposedBy(view)
        }
    }

    private fun validate(password: String, repeatPassword: String, token: String?): Observable<ChangePasswordRequest> {
        // A validator that throws inside create becomes onError, which handleWith then receives,
        // so no request reaches changePasswordOperation.
        return Observable.create { emitter ->
            val validPassword = password.trim()
                .validate(NonBlankValidator())
                .validate(LengthValidator(8))
                .validate(SpecialCharacterValidator())

            // The repeat is trimmed and checked against the validated password rather than the raw
            // input.
            val validPasswordRepeat = repeatPassword.trim()
                .validate(RepeatValidator(validPassword))

            emitter.onNext(
                ChangePasswordRequest(
                    validPassword,
                    validPasswordRepeat,
                    token
                )
            )

            emitter.onComplete()
        }
    }

    private fun isResettingWithoutLogin(view: ChangePasswordView): Boolean {
        return view.token != null
    }
}
