/*
 * Fetches the streak data for one user with a GET request that passes the user ID as a query
 * parameter, and reads the response as a Streaks object.
 */
package com.norbevia.app.data.operation.streaks

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.request.GetStreaksRequest

import io.reactivex.Observable

class GetStreaks(private val client: HttpClient) : Operation<GetStreaksRequest, Streaks> {
    override fun invoke(input: GetStreaksRequest): Observable<Streaks> {
        return client.get("/api/users/current-logged/get_streak?user_id=${input.userID}")
            .asObject(Streaks::class)
    }

}
