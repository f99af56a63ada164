/*
 * Counterpart to RemoveNotificationsTopic: builds the user's push topic with the injected
 * operation and hands it to CloudFivePush.register, then emits one Unit and completes.
 */
package com.norbevia.app.presentation.logic.operation

import com.cloudfiveapp.push.CloudFivePush
import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration

import io.reactivex.Observable

class SetNotificationsTopic(
    private val logger: Logger,
    private val getNotificationsTopicOperation: Operation<Configuration, String>
): Operation<Configuration, Unit> {

    override fun invoke(input: Configuration): Observable<Unit> {
        // Registration waits for the topic. If building it fails, the error is passed on and
        // register is never called.
        return getNotificationsTopicOperation.invoke(input).flatMap { topic ->
            Observable.create<Unit> {
                logger.debug(this::class, "Setting topic: $topic")
                CloudFivePush.register(topic)
                // Emitting one Unit and then completing lets callers chain further steps after
                // registration.
                it.onNext(Unit)
                it.onComplete()
            }
        }
    }

}
