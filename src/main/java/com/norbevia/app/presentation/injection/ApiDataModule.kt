package com.norbevia.app.presentation.injection

import android.util.Base64
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.norbevia.app.R
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.RemoteHttpClient
import com.norbevia.app.data.api.interceptor.AuthorizationBasicInterceptor
import com.norbevia.app.data.api.interceptor.AuthorizationTokenInterceptor
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.util.structure.model.LoginData
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.module

/** Client for the token endpoint: client credentials instead of the user's token. */
const val BASIC_HTTP_CLIENT = "basic"

/** Client for the calls made while signed out (password reset): app headers only. */
const val PUBLIC_HTTP_CLIENT = "public"

/**
 * The HTTP stack. Every client sends relative paths against the server base URL setting. Signed-in
 * calls carry the user's token; the token endpoint gets its own client, since the token
 * interceptor calls RefreshLogin and would otherwise run again inside it.
 */
val apiDataModule = module {
    // factory: a new interceptor each time one is resolved.
    factory(definition = HeadersInterceptorFactory)
    factory { AuthorizationTokenInterceptor(get<LocalGetObject<LoginData>>(), get<RefreshLogin>()) }
    factory {
        val context = androidContext()
        // id:secret from resources, Base64-encoded without line breaks, since a header value must
        // stay on one line.
        val credentials = "${context.getString(R.string.settings_oauth_client_id)}:${context.getString(R.string.settings_oauth_client_secret)}"
        AuthorizationBasicInterceptor(Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP))
    }

    // The unnamed client is the default for signed-in calls.
    single<HttpClient> { RemoteHttpClient(fuelManager(get<HeadersInterceptor>(), get<AuthorizationTokenInterceptor>()), get()) }
    // single: one client per name for the whole app.
    single<HttpClient>(name = BASIC_HTTP_CLIENT) { RemoteHttpClient(fuelManager(get<HeadersInterceptor>(), get<AuthorizationBasicInterceptor>()), get()) }
    single<HttpClient>(name = PUBLIC_HTTP_CLIENT) { RemoteHttpClient(fuelManager(get<HeadersInterceptor>()), get()) }
}

/** Interceptors run in the order given. */
private fun ModuleDefinition.fuelManager(vararg interceptors: ((Request) -> Request) -> (Request) -> Request) =
    FuelManager().apply {
        basePath = androidContext().getString(R.string.settings_server_url)
        // Each client gets its own FuelManager, so interceptors never carry over between clients.
        interceptors.forEach { addRequestInterceptor(it) }
    }
