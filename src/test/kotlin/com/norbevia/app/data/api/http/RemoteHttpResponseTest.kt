/*
 * Runs RemoteHttpClient against a JDK HttpServer on the loopback address, where each test scripts
 * a status and body per path and checks how responses become DTOs or errors. Login gets a save
 * operation that only records into saved, so a test can see whether a token was stored. The last
 * test drives MockedHttpResponse directly, without the server.
 */
package com.norbevia.app.data.api.http

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.google.gson.Gson
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.LoginRequest
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

class RemoteHttpResponseTest {

    /**
     * Keyed by request path; getValue throws in the handler for an unscripted path instead of
     * answering with a default.
     */
    private val replies = mutableMapOf<String, Pair<Int, String>>()
    private val saved = mutableListOf<LoginData>()
    private lateinit var server: HttpServer
    private lateinit var client: HttpClient

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which basePath reads back below; backlog 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val (status, body) = replies.getValue(exchange.requestURI.path)
            val bytes = body.toByteArray()
            // The exact byte length must be sent before the body is written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val fuel = FuelManager().apply { basePath = "http://127.0.0.1:${server.address.port}" }
        client = RemoteHttpClient(fuel, Gson())
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Waits up to ten seconds and demands exactly one error; single fails if the stream completed
     * without one.
     */
    private fun <T : Any> errorOf(observable: Observable<T>): Throwable =
        observable.test().awaitDone(10, TimeUnit.SECONDS).errors().single()

    /**
     * Lazy, so it is built on first use inside a test, after start has assigned client.
     */
    private val login by lazy {
        Login(client, object : Operation<SaveObjectRequest<LoginData>, Unit> {
            override fun invoke(input: SaveObjectRequest<LoginData>) = Observable.fromCallable { saved.add(input.value); Unit }
        })
    }

    @Test
    fun serverErrorCodeBecomesTheMappedDomainError() {
        replies["/oauth/token"] = 400 to """{"error": "BAD_CREDENTIALS"}"""

        val error = errorOf(login(LoginRequest("a@b.c", "wrong")))

        assertTrue(error is LoginView.InvalidCredentialsError)
        // A rejected login must not reach the save operation.
        assertTrue(saved.isEmpty())
    }

    @Test
    fun errorCodeFieldBecomesServerErrorCode() {
        replies["/api/chat-message/unread/member"] = 426 to """{"errorCode": "OUTDATED_APP_VERSION"}"""

        val error = errorOf(GetUnreadMessagesCount(client)(GetMessageListRequest.Client))

        assertEquals("OUTDATED_APP_VERSION", (error as HttpResponse.ServerError).code)
    }

    @Test
    fun errorBodyThatIsNotJsonKeepsTheNetworkError() {
        replies["/api/chat-message/unread/member"] = 502 to "<html>Bad gateway</html>"

        // A non-JSON error body leaves Fuel's own error rather than a ServerError.
        assertTrue(errorOf(GetUnreadMessagesCount(client)(GetMessageListRequest.Client)) is FuelError)
    }

    @Test
    fun successBodyBecomesTheDto() {
        replies["/oauth/token"] = 200 to """{"access_token": "A", "token_type": "bearer", "refresh_token": "R",
            "expires_in": 3600, "scope": "app", "user_email": "a@b.c", "jti": "j"}"""
        replies["/api/chat-message/unread/member"] = 200 to """{"numberOfUnreadMessages": 3}"""

        login(LoginRequest("a@b.c", "secret")).blockingFirst()

        assertEquals(listOf("A" to "R"), saved.map { it.accessToken to it.refreshToken })
        // expires_in 3600 puts expiry an hour past now, so the saved data is not yet expired.
        assertEquals(false, saved.single().isExpired)
        assertEquals(3, GetUnreadMessagesCount(client)(GetMessageListRequest.Client).blockingFirst())
    }

    @Test
    fun mockedObjectBodyPassesAndMockedErrorBodyBecomesServerError() {
        // Set on the class, not an instance, so zero delay also holds for later tests in the same
        // JVM.
        MockedHttpResponse.delayMillis = 0
        val logger = object : Logger { override fun log(level: Logger.Level, tag: String, message: String) = Unit }
        fun mocked(body: String) = MockedHttpResponse(response = body.toByteArray(), gson = Gson(), logger = logger)

        assertEquals("""{"numberOfUnreadMessages": 3}""", mocked("""{"numberOfUnreadMessages": 3}""").asString().blockingFirst())
        // A mocked body with an errorCode field fails as a ServerError carrying that code, while
        // any other body is passed through as text.
        assertEquals("OUTDATED_APP_VERSION", (errorOf(mocked("""{"errorCode": "OUTDATED_APP_VERSION"}""").asString()) as HttpResponse.ServerError).code)
    }
}
