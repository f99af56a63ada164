/*
 * Routes the app from the splash screen to either login or the main screen. Which one is decided
 * by the injected presenter, which subscribes in onCreated and unsubscribes in onDestroying. Both
 * routes start the next activity with NEW_TASK and CLEAR_TASK and suppress the transition
 * animation. Only the main route forwards data: it takes the splash intent's extras, maps them to
 * a request and passes that on.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.os.Bundle
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivitySplashscreenBinding
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.presentation.main.SplashScreenPresenter
import com.norbevia.app.domain.presentation.main.SplashScreenView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.mapper.MainActivityRequestMapper
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class SplashScreenActivity : BaseActivity<ActivitySplashscreenBinding>(), SplashScreenView {

    private val presenter by inject<SplashScreenPresenter>()

    override fun getActivityLayout() = R.layout.activity_splashscreen

    override fun onCreated() {
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun startLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK replaces the whole task, so neither splash nor any
        // earlier screen stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(
            parametersSerializer().write(intent, emptyList())
        )
        // Zero enter and exit animations make the switch from splash appear instant.
        overridePendingTransition(0, 0)
    }

    override fun startMain() {
        // If the launching intent has no extras, an empty Bundle is mapped instead. The resulting
        // request is the single parameter serialized into the main screen's intent.
        val request = (intent?.extras ?: Bundle()).map(
            mapper = MainActivityRequestMapper()
        )
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(
            parametersSerializer().write(mainIntent, listOf(request))
        )
        overridePendingTransition(0, 0)
    }

    // Serializer that packs request parameters into intents.
    private fun parametersSerializer(): ParametersSerializer =
        NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
}
