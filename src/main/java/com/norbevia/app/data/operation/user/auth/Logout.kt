/*
 * Signs the user out in a fixed order: read the stored Configuration, drop its notification topic
 * when one exists, then delete the stored LoginData and finally the Configuration. Each step is
 * chained with flatMap, so a later step starts only after the earlier one emits.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional

import io.reactivex.Observable

class Logout(
    private val getConfigurationOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>,
    private val removeObjectOperation: Operation<GetObjectRequest<*>, Unit>,
    private val removeNotificationsTopicOperation: Operation<Configuration, Unit>
) : Operation<Unit, Unit> {

    override fun invoke(input: Unit): Observable<Unit> {
        return getConfigurationOperation(GetObjectRequest(Configuration::class))
            .flatMap {
                // An absent configuration emits Unit instead of skipping, so the removals below
                // still run.
                it.value?.let { configuration -> removeNotificationsTopicOperation(configuration) } ?: Observable.just(Unit)
            }
            .flatMap { removeObjectOperation(GetObjectRequest(LoginData::class)) }
            .flatMap { removeObjectOperation(GetObjectRequest(Configuration::class)) }
    }
}
