/*
 * Splash contract: the screen starts either main or login.
 */
package com.norbevia.app.domain.presentation.main

import com.norbevia.app.domain.architecture.mvp.View

interface SplashScreenView : View {
    fun startMain()
    fun startLogin()
}
