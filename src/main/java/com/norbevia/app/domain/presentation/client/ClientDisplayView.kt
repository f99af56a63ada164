/*
 * Client detail screen contract: the request naming the client comes in with a reload trigger and
 * five click triggers. The view displays the client and opens its progress, data, messages, client
 * actions or nutrition.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import io.reactivex.Observable

interface ClientDisplayView : View {
    val request: GetClientRequest
    val reloadTrigger: Observable<Unit>
    val progressClickTrigger: Observable<Unit>
    val metricsClickTrigger: Observable<Unit>
    val messagesClickTrigger: Observable<Unit>
    val clientActionsClickTrigger: Observable<Unit>
    val nutritionActionsClickTrigger: Observable<Unit>

    fun displayClient(client: Client)
    fun openProgress(request: GetProgressRequest.Coach)
    /**
     * Data opens with two Coach requests, one for metrics and one for albums.
     */
    fun openData(metricsRequest: GetMetricListRequest.Coach, albumsRequest: GetAlbumListRequest.Coach)
    fun openMessages(request: GetMessageListRequest.Coach)
    /**
     * Takes the client's identity as three plain values rather than as a Client.
     */
    fun openClientActions(userID: String, memberId: Int, userName: String)
    /**
     * The nutrition client may be null.
     */
    fun openNutrition(client: NutritionClient?)
}
