/*
 * Passes the topic built by the injected topic operation to CloudFivePush.unregister, then emits a
 * single Unit and completes.
 */
package com.norbevia.app.presentation.logic.operation

import com.cloudfiveapp.push.CloudFivePush
import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration

import io.reactivex.Observable

class RemoveNotificationsTopic(
    private val logger: Logger,
    private val getNotificationsTopicOperation: Operation<Configuration, String>
): Operation<Configuration, Unit> {

    override fun invoke(input: Configuration): Observable<Unit> {
        // The topic is computed first. If the topic operation fails, the error reaches the
        // subscriber and unregister is never called.
        return getNotificationsTopicOperation.invoke(input).flatMap { topic ->
            Observable.create<Unit> {
                // Here this is the operation instance, so the log entry is tagged with this class.
                logger.debug(this::class, "Removing topic: $topic")
                CloudFivePush.unregister(topic)
                it.onNext(Unit)
                it.onComplete()
            }
        }
    }

}
