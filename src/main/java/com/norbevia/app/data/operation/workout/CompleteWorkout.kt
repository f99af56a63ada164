/*
 * Marks a workout as complete or not complete on the server. All parameters travel in the query
 * string built by getUrl. The reply text is discarded, so success emits just Unit.
 */
package com.norbevia.app.data.operation.workout

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest

import io.reactivex.Observable

class CompleteWorkout(private val client: HttpClient) : Operation<CompleteWorkoutRequest, Unit> {
    override operator fun invoke(input: CompleteWorkoutRequest): Observable<Unit> {
        return client
            .putObject(url = getUrl(input), body = {})
            .asString()
            .map { Unit }
    }

    /**
     * A blank userID leaves user_id off, so id=7, complete=true and userID="" give
     * complete_workout?id=7&complete=true. A non-blank userID appends &user_id=.
     */
    private fun getUrl(input: CompleteWorkoutRequest): String {
        var url = "/api/users/current-logged/complete_workout?id=${input.id}&complete=${input.complete}"
        if (input.userID.isNotBlank()) url += "&user_id=${input.userID}"
        return url
    }
}
