/*
 * Login screen contract: submit, email and password streams come in, and a success callback goes
 * out. Three nested exception types are also declared here.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View
import io.reactivex.Observable

interface LoginView : View {
    val submitTrigger: Observable<Unit>
    val emailTrigger: Observable<String>
    val passwordTrigger: Observable<String>

    fun finishSuccessfully()

    class InvalidCredentialsError : Exception()
    class InvalidAccountTypeError : Exception()
    class AccountExpiredError : Exception()
}
