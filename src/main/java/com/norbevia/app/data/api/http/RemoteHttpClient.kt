/*
 * Adapts a Fuel FuelManager to the HttpClient interface. Each method builds a Fuel request for its
 * verb and URL, adding as needed a form body, a JSON body serialized with the shared Gson, a
 * multipart file part or extra headers. It then wraps the request, still unsent, in a
 * RemoteHttpResponse. The request only runs when one of that response's observables is subscribed.
 */
package com.norbevia.app.data.api.http

import com.github.kittinunf.fuel.core.BlobDataPart
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.extensions.jsonBody
import com.google.gson.Gson
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.UUID

class RemoteHttpClient(
    private val fuel: FuelManager,
    private val gson: Gson
) : HttpClient {

    override fun get(url: String): HttpResponse =
        RemoteHttpResponse(fuel.request(Method.GET, url), gson)

    override fun delete(url: String): HttpResponse =
        RemoteHttpResponse(fuel.request(Method.DELETE, url), gson)

    override fun put(url: String): HttpResponse =
        RemoteHttpResponse(fuel.request(Method.PUT, url), gson)

    /**
     * Form fields are handed to Fuel as key/value parameter pairs in the map's iteration order.
     */
    override fun postForm(url: String, body: Map<String, Any?>): HttpResponse =
        RemoteHttpResponse(fuel.request(Method.POST, url, body.toList()), gson)

    override fun multiPartFormData(url: String, body: Map<String, Any?>, progress: BehaviorSubject<Pair<Long, Long>>?): HttpResponse {
        // The path entry is turned into a string and used for two things: its extension gives the
        // random part name, and its length is the total reported as progress.
        val file = File("${body["path"]}")
        // A supplied stream takes priority over opening the file at path. Either way, it becomes
        // the content of the single part named file.
        val stream = if (body.containsKey("stream")) body["stream"] as InputStream else FileInputStream(file)
        return fuel.upload(url, Method.POST)
            .add(BlobDataPart(stream, "file", "${UUID.randomUUID()}.${file.extension}"))
            .also {
                // Reports bytes sent against the size of the uploaded file
                if (progress != null) it.progress { readBytes, _ -> progress.onNext(Pair(readBytes, file.length())) }
            }
            .let { RemoteHttpResponse(it, gson) }
    }

    /**
     * The body is serialized with Gson and sent through jsonBody, which also sets the JSON content
     * type.
     */
    override fun <T> postObject(url: String, body: T): HttpResponse {
        val json = gson.toJson(body)
        return RemoteHttpResponse(fuel.request(Method.POST, url)
            .jsonBody(json), gson)
    }

    override fun <T> putObject(url: String, body: T): HttpResponse {
        val json = gson.toJson(body)
        return RemoteHttpResponse(fuel.request(Method.PUT, url)
            .jsonBody(json), gson)
    }

    override fun <T> putObject(url: String, body: T, headers: Map<String, Any?>?): HttpResponse {
        val json = gson.toJson(body)
        val req = fuel.request(Method.PUT, url).jsonBody(json)
        val requestWithHeaders = headers?.let {
            // Folds each header into the request, skipping keys whose value is null. A null map
            // leaves the request as built.
            it.keys.fold(req) { acc, key ->
                if (it[key] != null) acc.appendHeader(key, it[key]!!) else acc
            }
        } ?: req

        return RemoteHttpResponse(requestWithHeaders, gson)
    }
}
