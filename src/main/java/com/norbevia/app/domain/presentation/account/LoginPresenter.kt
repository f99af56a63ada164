/*
 * On each submit tap, pairs the latest email and password, trims and validates them, then runs
 * loginOperation and finishes the view on success. Validation builds the LoginRequest inside an
 * Observable, so a failing validator surfaces as a stream error that goes through handleWith with
 * the view.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.misc.validate
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.validator.EmailValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.structure.request.LoginRequest

import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

class LoginPresenter(private val loginOperation: Operation<LoginRequest, Unit>) : Presenter<LoginView>() {

    override fun onSubscribed(view: LoginView) {
        // Taps that come before both the email and password triggers have emitted produce nothing,
        // because withLatestFrom needs a value from each.
        view.submitTrigger
            .withLatestFrom(view.emailTrigger) { _, email -> email }
            .withLatestFrom(view.passwordTrigger)
            .flatMap { pair -> validate(pair.first, pair.second).handleWith(view) }
            .flatMap { request -> loginOperation(request).runWith(view, true, true, true) }
            .subscribe { view.finishSuccessfully() }
            .disposedBy(view)
    }

    private fun validate(email: String, password: String): Observable<LoginRequest> {
        // The email must be non-blank and pass EmailValidator, while the password is only checked
        // for being non-blank, with no length rule.
        return Observable.create { emitter ->
            val validEmail = email.trim()
                .validate(NonBlankValidator())
                .validate(EmailValidator())

            val validPassword = password.trim()
                .validate(NonBlankValidator())

            emitter.onNext(LoginRequest(validEmail, validPassword))
            emitter.onComplete()
        }
    }
}
