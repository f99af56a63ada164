/*
 * Hosts the change-password form and the presenter that drives it. The password, confirm and
 * submit streams are lazy triggers that the presenter can read after subscribe. The presenter
 * calls back into setLoading, the success message, finishSuccessfully and openMain. A reset token
 * may arrive in the launch intent's extras and is read through ParametersSerializer. Error
 * handling pairs a form-level handler for validation errors with the base activity's handler.
 */
package com.norbevia.app.presentation.front.activity

import android.widget.Toast
import androidx.core.view.isVisible
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityChangepasswordBinding
import com.norbevia.app.domain.architecture.misc.Validator
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.logic.validator.RepeatValidator
import com.norbevia.app.domain.presentation.account.ChangePasswordPresenter
import com.norbevia.app.domain.presentation.account.ChangePasswordView
import com.norbevia.app.domain.structure.model.ResetPasswordToken
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.handler.CustomFormErrorHandler
import com.norbevia.app.presentation.util.extension.setLoading as setTextLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.Form
import com.jakewharton.rxbinding3.view.clicks
import java.util.NoSuchElementException
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ChangePasswordActivity : BaseActivity<ActivityChangepasswordBinding>(), ChangePasswordView {

    private val presenter: ChangePasswordPresenter by inject()

    /**
     * Null when there are no extras or the bundle is empty. If extras exist but read returns null,
     * the first access throws NoSuchElementException, so a launch carrying unrelated extras fails
     * here.
     */
    override val token: ResetPasswordToken? by lazy {
        intent.extras?.takeIf { !it.isEmpty }?.let {
            val parametersSerializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            parametersSerializer.read(intent, ResetPasswordToken::class) ?: throw NoSuchElementException()
        }
    }

    /**
     * The form handler maps three error classes to string resources shown through form: a
     * mismatched repeat, a new password equal to the old one, and a failed requirements check. It
     * is passed before super.handler.
     */
    override val handler: CombinedErrorHandler by lazy {
        CombinedErrorHandler(
                // Custom error handler
                CustomFormErrorHandler(form,
                        RepeatValidator.Error::class to R.string.changepassword_error_matching,
                        ChangePasswordView.SamePasswordError::class to R.string.changepassword_error_same,
                        Validator.Error::class to R.string.changepassword_error_requirements
                ),
                // Base error handler
                super.handler
        )
    }

    /**
     * binding is nullable, so reading form or any trigger below before binding is set throws a
     * NullPointerException.
     */
    private val form by lazy {
        Form(binding!!.error, binding!!.inputNewPassword, binding!!.inputConfirmPassword)
    }

    public override fun getActivityLayout() = R.layout.activity_changepassword

    /**
     * Built on first access, so each trigger wraps its widget once and every later read reuses the
     * same stream.
     */
    override val passwordTrigger by lazy { binding!!.inputNewPassword.textChangesString() }

    override val repeatPasswordTrigger by lazy { binding!!.inputConfirmPassword.textChangesString() }

    override val submitTrigger by lazy { binding!!.submit.clicks() }

    override fun onCreated() {
        binding!!.toolbarBack.setOnClickListener { onBackPressed() }

        // Paired with unsubscribe in onDestroying.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setLoading(loading: Boolean) {
        // Submit shows its loading state and the indicator becomes visible while loading is true.
        // Both revert together when it is false.
        binding!!.submit.setTextLoading(loading)
        binding!!.submitIndicator.isVisible = loading
    }

    override fun finishSuccessfully() {
        finish()
    }

    override fun presentSuccessMessage() {
        // The text comes from the application's resources and is shown with a short duration.
        Toast.makeText(baseContext, applicationContext.resources.getString(R.string.changepassword_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts MainActivity with no extras, then finishes, so pressing back does not return to this
     * form. finishSuccessfully only finishes.
     */
    override fun openMain() {
        AnkoInternals.internalStartActivity(this, MainActivity::class.java, emptyArray())
        finish()
    }

}
