/*
 * Runs the password-reset screen. The email field, submit button, reset-code field and
 * confirm-code button are exposed as lazily built streams. The injected presenter subscribes to
 * them in onCreated and is released in onDestroying. The ResetPasswordView callbacks toggle the
 * loading state, swap the form for a confirmation message, flag a wrong code, or hand the reset
 * token to ChangePasswordActivity. Errors go through a combined handler that pairs validation
 * failures with the email form's message and keeps the base activity's handler alongside.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityResetpasswordBinding
import com.norbevia.app.domain.architecture.misc.Validator
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.presentation.account.ResetPasswordPresenter
import com.norbevia.app.domain.presentation.account.ResetPasswordView
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.handler.CustomFormErrorHandler
import com.norbevia.app.presentation.util.extension.setLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.Form
import com.jakewharton.rxbinding3.view.clicks
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ResetPasswordActivity : BaseActivity<ActivityResetpasswordBinding>(), ResetPasswordView {

    override fun getActivityLayout() = R.layout.activity_resetpassword
    private val presenter by inject<ResetPasswordPresenter>()

    /**
     * Each trigger is built on first access through lazy, so the binding is only read then, and
     * later reads return that same stream instance.
     */
    override val emailTrigger by lazy { binding.inputEmail.textChangesString() }
    override val submitTrigger by lazy { binding.submit.clicks() }
    override val confirmCodeTrigger by lazy { binding.submitCode.clicks() }
    override val codeTrigger by lazy { binding.inputResetCode.textChangesString() }
    /**
     * The form handler maps Validator.Error to the invalid-email text shown through form, while
     * super.handler, read inside this lazy block, keeps the base handling in the combination.
     */
    override val handler by lazy {
        CombinedErrorHandler(
            CustomFormErrorHandler(form, Validator.Error::class to R.string.resetpassword_invalid_email),
            super.handler
        )
    }

    /**
     * This form covers only the email field and its error view; the reset-code field gets its own
     * Form in presentInvalidCode.
     */
    private val form by lazy { Form(binding.error, binding.inputEmail) }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { finish() }
        // Subscription here is paired with unsubscribe in onDestroying, so the presenter holds
        // this view only between the two.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * Both the button's own loading state and the separate indicator are switched; GONE also
     * removes the indicator from layout while idle.
     */
    override fun setLoading(loading: Boolean) {
        binding.submit.setLoading(loading)
        binding.submitIndicator.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showSuccess(email: String) {
        binding.containerForm.visibility = View.GONE
        binding.containerDone.visibility = View.VISIBLE
        // String.format substitutes the email into the placeholder of the done-description string.
        binding.resetLabel.text = getString(R.string.resetpassword_done_description).format(email)
    }

    override fun presentResetPassword(token: ResetPasswordToken) {
        // finish only marks this screen to close, so the startActivity below still runs and the
        // change-password screen opens without this one left behind it.
        finish()
        // The token is passed to the next screen as a serialized intent extra
        val serializer = NorbeViaApplication.getInstance().koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
        val intent = Intent(this, ChangePasswordActivity::class.java)
        // write returns the intent with the token list attached, the same serializer that
        // ResourceDisplayActivity uses with read to get its request back.
        startActivity(serializer.write(intent, listOf(token)))
    }

    override fun presentInvalidCode() {
        // A fresh Form is built for the code field on each call, so the email form's error state
        // is left untouched.
        Form(binding.resetCodeError, binding.inputResetCode).apply {
            setError(getString(R.string.resetpassword_invalid_reset_code))
            markError()
        }
    }
}
