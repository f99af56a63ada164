/*
 * Sign-in screen. It feeds email, password and submit events from the layout to LoginPresenter,
 * which is subscribed in onCreated and unsubscribed in onDestroying. The presenter drives the
 * loading state and calls finishSuccessfully on success; errors go through the combined handler. A
 * separate link opens the reset password screen.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.view.clicks
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityLoginBinding
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.logic.handler.CustomErrorHandler
import com.norbevia.app.domain.logic.validator.EmailValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.presentation.account.LoginPresenter
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.logic.handler.CustomFormErrorHandler
import com.norbevia.app.presentation.util.extension.setLoading as setTextLoading
import com.norbevia.app.presentation.util.extension.startActivity
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.Form
import org.koin.android.ext.android.inject

class LoginActivity : BaseActivity<ActivityLoginBinding>(), LoginView {

    /**
     * Injected; subscribe and unsubscribe must stay paired with this screen's lifecycle.
     */
    private val presenter: LoginPresenter by inject()

    override fun getActivityLayout() = R.layout.activity_login

    /**
     * Lazy, so binding is first read when the presenter asks for the stream during subscribe in
     * onCreated.
     */
    override val emailTrigger by lazy { binding.inputEmail.textChangesString() }

    override val passwordTrigger by lazy { binding.inputPassword.textChangesString() }

    override val submitTrigger by lazy { binding.submit.clicks() }

    /**
     * Ties the error label to both inputs, so CustomFormErrorHandler shows each mapped error there
     * as its string resource.
     */
    private val form by lazy { Form(binding.error, binding.inputEmail, binding.inputPassword) }

    /**
     * An account of the other app's type is sent to the redirect warning; bad credentials and
     * invalid fields show on the form; the rest goes to the base handler.
     */
    override val handler by lazy {
        CombinedErrorHandler(
            CustomErrorHandler(LoginView.InvalidAccountTypeError::class to {
                // REDIRECT is passed as the launch parameter through the startActivity extension.
                startActivity<WarningActivity>(WarningActivity.Type.REDIRECT)
            }),
            CustomFormErrorHandler(form,
                LoginView.InvalidCredentialsError::class to R.string.login_error_credentials,
                NonBlankValidator.Error::class to R.string.login_error_blank,
                EmailValidator.Error::class to R.string.login_error_email
            ),
            super.handler
        )
    }

    override fun onCreated() {
        // A plain intent with no parameters opens the reset screen.
        binding.resetPassword.setOnClickListener { startActivity(Intent(this, ResetPasswordActivity::class.java)) }
        // subscribe reads the lazy triggers, so it runs only after the listener above is set.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        // Pairs with subscribe in onCreated.
        presenter.unsubscribe(this)
    }

    /**
     * Both the button's own loading look and a separate indicator follow the flag.
     */
    override fun setLoading(loading: Boolean) {
        binding.submit.setTextLoading(loading)
        // isVisible switches between VISIBLE and GONE.
        binding.submitIndicator.isVisible = loading
    }

    /** Main becomes the only screen of the task, so back does not return to the sign-in form. */
    override fun finishSuccessfully() {
        startActivity(Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
