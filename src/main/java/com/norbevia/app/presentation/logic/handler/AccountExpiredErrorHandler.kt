/*
 * Handles the expired-account error: the error, or the cause inside a FuelError, is checked for
 * LoginView.AccountExpiredError. On a match it runs the Logout operation from Koin and returns
 * true; any other error returns false.
 */
package com.norbevia.app.presentation.logic.handler

import android.content.Context
import android.content.Intent

import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.LoginActivity
import com.github.kittinunf.fuel.core.FuelError

class AccountExpiredErrorHandler(private val context: Context): ErrorHandler {
    override fun handle(error: Throwable): Boolean {
        // Fuel wraps the underlying exception in FuelError, so the cause is unwrapped before the
        // type check.
        val cause = if (error is FuelError) error.cause else error
        if (cause is LoginView.AccountExpiredError) {
            val logout = NorbeViaApplication.instance.getKoin().get<Logout>()
            logout(Unit).subscribe { _ ->
                context.startActivity(
                    Intent(context, LoginActivity::class.java).apply {
                        // CLEAR_TASK with NEW_TASK drops the current back stack, so the login
                        // screen becomes the only activity in its task.
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                )
            }
            return true
        }

        return false
    }

}
