package com.norbevia.app.data.api.http

import io.reactivex.subjects.BehaviorSubject

/**
 * Abstraction over HTTP calls; every method returns an HttpResponse instead of throwing, so
 * failures travel inside the response.
 */
interface HttpClient {

    /**
     * Performs an HTTP GET request to the given URL.
     */
    fun get(
        url: String
    ): HttpResponse

    /**
     * Performs an HTTP PUT request without a request body.
     *
     * @param url URL of the request.
     * @return Instance of HttpResponse class.
     */
    fun put(
        url: String
    ): HttpResponse

    /**
     * Performs an HTTP POST with the map sent as form fields.
     */
    fun postForm(
        url: String,
        body: Map<String, Any?>
    ): HttpResponse

    /**
     * Performs a multipart POST; the subject receives progress pairs while the body is sent.
     */
    fun multiPartFormData(
        url: String,
        body: Map<String, Any?>,
        progress: BehaviorSubject<Pair<Long, Long>>?
    ): HttpResponse

    /**
     * Performs an HTTP POST with the object serialized as the request body.
     */
    fun <T> postObject(
        url: String,
        body: T
    ): HttpResponse

    /**
     * Performs an HTTP PUT request with an object request body.
     *
     * @param url URL of the request.
     * @param body Request body object.
     * @return Instance of HttpResponse class.
     */
    fun <T> putObject(
        url: String,
        body: T
    ): HttpResponse

    /**
     * Performs an HTTP PUT request with an object request body and additional headers.
     *
     * @param url URL of the request.
     * @param body Request body object.
     * @param headers Headers object.
     * @return Instance of HttpResponse class.
     */
    fun <T> putObject(
        url: String,
        body: T,
        headers: Map<String, Any?>?
    ): HttpResponse

    /**
     * Performs an HTTP DELETE request.
     *
     * @param url URL of the request.
     * @return Instance of HttpResponse class.
     */
    fun delete(
        url: String
    ): HttpResponse
}
