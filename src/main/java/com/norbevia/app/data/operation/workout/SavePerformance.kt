/*
 * Records a user's performance on one client exercise on the server. Every value is sent in the
 * query string built by getUrl. The PUT reply text is dropped, so callers get Unit on success.
 */
package com.norbevia.app.data.operation.workout

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.SavePerformanceRequest

import io.reactivex.Observable
import java.net.URLEncoder

class SavePerformance(private val client: HttpClient) : Operation<SavePerformanceRequest, Unit> {
    override operator fun invoke(input: SavePerformanceRequest): Observable<Unit> {
        return client
            .putObject(url = getUrl(input), body = {})
            .asString()
            .map { Unit }
    }

    /**
     * performance is URL-encoded as UTF-8, so id=3 and performance "10 reps" give
     * ?id=3&performance=10+reps. A null or blank userId leaves user_id off.
     */
    private fun getUrl(input: SavePerformanceRequest): String {
        var url = "/api/users/current-logged/perform_client_exercise?id=${input.id}&performance=${URLEncoder.encode(input.performance, "UTF-8")}"
        val userId = input.userId
        if (!userId.isNullOrBlank()) url += "&user_id=${input.userId}"
        return url
    }
}
