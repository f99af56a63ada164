package com.norbevia.app.presentation.injection

import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.warning.ClientRedirectWarningConfiguration
import com.norbevia.app.presentation.front.activity.warning.CoachRedirectWarningConfiguration
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.activity.warning.WarningConfiguration
import com.norbevia.app.presentation.injection.injected.ClientNavbar
import com.norbevia.app.presentation.injection.injected.CoachNavbar
import com.norbevia.app.presentation.injection.injected.ImpersonatedNavbar
import com.norbevia.app.presentation.util.module.Navbar
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/**
 * What differs between the client and the coach app. The navbars are named by the user type they
 * serve, IMPERSONATED being a coach acting as one of their clients.
 */
val productModule = module {
    // The name matches WarningActivity.Type.REDIRECT. isClient is checked each time the factory
    // runs, not when the module loads.
    factory<WarningConfiguration>(name = WarningActivity.Type.REDIRECT.name) {
        if (NorbeViaApplication.instance.isClient) ClientRedirectWarningConfiguration(androidContext())
        else CoachRedirectWarningConfiguration(androidContext())
    }
    // Each navbar is named by a UserType constant's name. A lookup with any other string finds no
    // binding.
    factory<Navbar>(name = UserType.CLIENT.name) { ClientNavbar() }
    factory<Navbar>(name = UserType.COACH.name) { CoachNavbar() }
    factory<Navbar>(name = UserType.IMPERSONATED.name) { ImpersonatedNavbar() }
}
