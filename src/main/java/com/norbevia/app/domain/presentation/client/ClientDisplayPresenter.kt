/*
 * Keeps the most recently loaded client and turns the view's button taps into navigation requests
 * built from it. Each reload fetches the client for the view's current request and pushes it to
 * the view. Progress, data, messages, client actions and nutrition taps each read the latest
 * client and open the matching screen.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class ClientDisplayPresenter(
    private val getClientOperation: Operation<GetClientRequest, Client>,
) :
    Presenter<ClientDisplayView>() {
    override fun onSubscribed(
        view: ClientDisplayView,
    ) {
        // Starts empty, so withLatestFrom drops any tap that comes before the first successful
        // load.
        val clientSubject = BehaviorSubject.create<Client>()
        clientSubject
            .subscribe {
                view.displayClient(it)
            }
            .disposedBy(view)
        // view.request is read on every reload, so a changed request takes effect at the next
        // reload.
        view.reloadTrigger
            .flatMap { getClientOperation.invoke(view.request).runWith(view, true, true, true) }
            .subscribe {
                clientSubject.onNext(it)
            }
            .disposedBy(view)
        view.progressClickTrigger
            .withLatestFrom(clientSubject) { _, client -> client }
            .map {
                GetProgressRequest.Coach(
                    clientId = it.id,
                )
            }
            .subscribe {
                view.openProgress(it)
            }
            .disposedBy(view)
        view.metricsClickTrigger
            .withLatestFrom(clientSubject) { _, client -> client }
            .map {
                // The metric and album requests use the same client id and are opened together on
                // one data screen.
                Pair(
                    GetMetricListRequest.Coach(
                        clientId = it.id,
                    ),
                    GetAlbumListRequest.Coach(
                        clientId = it.id,
                    ),
                )
            }
            .subscribe {
                view.openData(it.first, it.second)
            }
            .disposedBy(view)
        view.messagesClickTrigger
            .withLatestFrom(clientSubject) { _, client -> client }
            .map {
                // Messages are keyed by the client's conversation id, not by its client id.
                GetMessageListRequest.Coach(
                    conversationId = it.conversationId,
                )
            }
            .subscribe {
                view.openMessages(it)
            }
            .disposedBy(view)
        view.clientActionsClickTrigger
            .withLatestFrom(clientSubject) { _, client -> client }
            .subscribe {
                // Only the id, member id and name reach the actions screen, not the whole client.
                view.openClientActions(it.id, it.memberId, it.name)
            }
            .disposedBy(view)
        view.nutritionActionsClickTrigger
            .withLatestFrom(clientSubject) { _, client -> client }
            .map {
                NutritionClient(
                    clientId = it.id,
                )
            }
            .subscribe {
                view.openNutrition(it)
            }
            .disposedBy(view)
    }
}
