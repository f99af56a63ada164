package com.norbevia.app.data.operation

import com.github.kittinunf.fuel.core.FuelManager
import com.google.gson.Gson
import com.norbevia.app.data.api.http.RemoteHttpClient
import com.norbevia.app.data.api.interceptor.AuthorizationBasicInterceptor
import com.norbevia.app.data.api.interceptor.AuthorizationTokenInterceptor
import com.norbevia.app.data.api.interceptor.HeadersInterceptor
import com.norbevia.app.data.operation.metric.AddMetric
import com.norbevia.app.data.operation.metric.GetMetric
import com.norbevia.app.data.operation.metric.GetMetricList
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.request.AddMetricRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetMetricRequest
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.stubserver.StubServer
import io.reactivex.Observable
import io.reactivex.exceptions.CompositeException
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.util.Base64
import java.util.Date

/**
 * The app's own operations and RemoteHttpClient against the backend stand-in.
 */
class StubServerOperationsTest {

    companion object {
        private const val PORT = 8089

        @BeforeClass @JvmStatic fun startServer() = StubServer.start(PORT)

        @AfterClass @JvmStatic fun stopServer() = StubServer.stop()
    }

    private var stored: LoginData? = null
    private val save = object : Operation<SaveObjectRequest<LoginData>, Unit> {
        override fun invoke(input: SaveObjectRequest<LoginData>): Observable<Unit> = Observable.fromCallable { stored = input.value }
    }
    private val load = object : Operation<GetObjectRequest<LoginData>, Optional<LoginData>> {
        override fun invoke(input: GetObjectRequest<LoginData>): Observable<Optional<LoginData>> = Observable.fromCallable { Optional(stored) }
    }

    private fun client(auth: ((com.github.kittinunf.fuel.core.Request) -> com.github.kittinunf.fuel.core.Request) -> (com.github.kittinunf.fuel.core.Request) -> com.github.kittinunf.fuel.core.Request) =
        RemoteHttpClient(FuelManager().apply {
            basePath = "http://127.0.0.1:$PORT"
            addRequestInterceptor(HeadersInterceptor(true, "coach_kav", "5.6.50", "47", "1.1.0", "14"))
            addRequestInterceptor(auth)
        }, Gson())

    private val tokenClient = client(AuthorizationBasicInterceptor(Base64.getEncoder().encodeToString("norbevia-app:stub-secret".toByteArray())))
    private val apiClient = client(AuthorizationTokenInterceptor(load, RefreshLogin(tokenClient, save)))

    private fun signIn(password: String) = Login(tokenClient, save)(LoginRequest("anna@example.com", password))

    @Test
    fun signInStoresTheIssuedTokens() {
        signIn("anna-pass1").blockingFirst()

        assertFalse(stored!!.isExpired)
        assertTrue(stored!!.accessToken.isNotBlank())
    }

    @Test
    fun wrongPasswordIsInvalidCredentials() {
        // mapError throws from onErrorReturn, so the mapped error comes last in a CompositeException (as
        // CombinedErrorHandler reads it).
        val error = signIn("wrong-pass").test().await().errors().single() as CompositeException

        assertEquals(LoginView.InvalidCredentialsError::class, error.exceptions.last()::class)
    }

    @Test
    fun addedMetricEntryShowsInTheNextRead() {
        signIn("anna-pass1").blockingFirst()
        val metric = GetMetricList(apiClient)(GetMetricListRequest.Client).blockingFirst().items.first()

        AddMetric(apiClient)(AddMetricRequest(metric, CalendarDay(Date()), 64.25, GetMetricListRequest.Client)).blockingFirst()
        val read = GetMetric(apiClient)(GetMetricRequest(metric, GetMetricListRequest.Client)).blockingFirst()

        assertEquals(metric.entries.size + 1, read.entries.size)
        assertTrue(read.entries.any { it.value == 64.25 })
    }
}
