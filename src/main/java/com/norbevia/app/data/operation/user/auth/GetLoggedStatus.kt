/*
 * Reports whether the app counts as logged in by reading the stored LoginData and Configuration
 * through the two injected get operations. Both stored values must be present for the result to be
 * true.
 */
package com.norbevia.app.data.operation.user.auth

import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Optional

import io.reactivex.Observable

class GetLoggedStatus(
    private val getLoginDataObjectOperation: Operation<GetObjectRequest<LoginData>, Optional<LoginData>>,
    private val getConfigurationObjectOperation: Operation<GetObjectRequest<Configuration>, Optional<Configuration>>
) : Operation<Unit, Boolean> {

    override fun invoke(input: Unit): Observable<Boolean> {
        // combineLatest waits until each source has emitted once, then re-evaluates on every later
        // emission from either, e.g. login present but configuration empty gives false.
        return Observable.combineLatest(
            getLoginDataObjectOperation(GetObjectRequest(LoginData::class)),
            getConfigurationObjectOperation(GetObjectRequest(Configuration::class)),
            { loginData, configuration -> loginData.value != null && configuration.value != null }
        ).onErrorReturn { false }
    }
}
