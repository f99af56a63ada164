/*
 * Fetches the signed-in user's notifications, parses them as NotificationMentionDTO and maps them
 * through NotificationMentionMapper into a NotificationMentionList.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.NotificationMentionMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.NotificationMentionList
import io.reactivex.Observable

/**
 * Loads the community posts that mention the signed-in user.
 */
class GetMentionsAndReactions(
    private val client: HttpClient
) : Operation<Unit, NotificationMentionList> {

    /**
     * Takes no input; the endpoint is fixed, and HTTP or parse failures arrive as errors on the
     * returned Observable.
     */
    override fun invoke(input: Unit): Observable<NotificationMentionList> =
        client.get("/api/community/current-logged/get_notifications")
            .asObject(NotificationMentionDTO::class)
            .map(NotificationMentionMapper())
}
