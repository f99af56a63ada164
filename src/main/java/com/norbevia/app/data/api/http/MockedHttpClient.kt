/*
 * Answers HttpClient calls from classpath resources stored in a folder named by the URL, wrapped
 * in MockedHttpResponse, so no network is used. Calls without a body read a fixed file per method.
 * Calls with a body go through sendObject, which matches the Gson form of the body against
 * numbered request files before reading the paired response.
 */
package com.norbevia.app.data.api.http

import com.norbevia.app.domain.architecture.misc.Logger
import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.io.InputStreamReader

class MockedHttpClient(
    private val gson: Gson,
    private val logger: Logger
) : HttpClient {

    /**
     * Stripping every whitespace character from both sides ignores JSON formatting, including
     * spaces inside string values.
     */
    private val whitespaceRegex: Regex by lazy { Regex("\\s") }

    override fun get(url: String): HttpResponse {
        logger.debug(this::class, "GET $url")

        return response("$url/get-response.json")
    }

    override fun delete(url: String): HttpResponse {
        logger.debug(this::class, "DELETE $url")

        return response("$url/delete-response.json")
    }

    override fun put(url: String): HttpResponse {
        logger.debug(this::class, "PUT $url")

        return response("$url/put-response.json")
    }

    override fun postForm(url: String, body: Map<String, Any?>): HttpResponse {
        return postObject(url, body)
    }

    override fun multiPartFormData(
        url: String,
        body: Map<String, Any?>,
        progress: BehaviorSubject<Pair<Long, Long>>?
    ): HttpResponse {
        return sendObject("post", url, body)
    }

    override fun <T> postObject(url: String, body: T): HttpResponse {
        return sendObject("post", url, body)
    }

    override fun <T> putObject(url: String, body: T, headers: Map<String, Any?>?): HttpResponse {
        return sendObject("put", url, body)
    }

    override fun <T> putObject(url: String, body: T): HttpResponse {
        return sendObject("put", url, body)
    }

    private fun <T> sendObject(method: String, url: String, body: T): HttpResponse {
        val requestString = whitespaceRegex.replace(gson.toJson(body), "")
        logger.debug(this::class, "${method.uppercase()} $url: $requestString")

        // Tries post-1-request.json, post-2-request.json and so on. For url "/users", a body equal
        // to the second file stops at i = 2 and returns /users/post-2-response.json. The first
        // missing index ends the loop with an IOException response.
        var i = 0
        var json = ""

        while (true) {
            i++
            json = javaClass.getResourceAsStream("$url/$method-$i-request.json")
                ?.let { InputStreamReader(it, Charsets.UTF_8).readText() }
                ?: return createResponse(error = IOException())

            if (whitespaceRegex.replace(json, "") == requestString)
                break
        }

        return response("$url/$method-$i-response.json")
    }

    private fun response(path: String): HttpResponse =
        try {
            // A GET of "/a?b=1&c=2" reads "/a_b=1_c=2/get-response.json". A missing resource or a
            // read failure gives an error response rather than a throw.
            javaClass.getResourceAsStream(path.replace('?', '_').replace('&', '_'))
                ?.readBytes()
                ?.let(::createResponse)
                ?: createResponse(error = IOException())
        } catch (error: Throwable) {
            createResponse(error = error)
        }

    private fun createResponse(response: ByteArray? = null, error: Throwable? = null) =
        MockedHttpResponse(response = response, error = error, gson = gson, logger = logger)
}
