/*
 * Fetches the profile through one operation and then stores it through another, emitting the
 * fetched profile once storage has finished.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.UserProfile

import io.reactivex.Observable

class GetAndSaveProfile(
    private val getProfileOperation: Operation<Unit, UserProfile>,
    private val saveObjectOperation: Operation<SaveObjectRequest<UserProfile>, Unit>
) : Operation<Unit, UserProfile> {
    override operator fun invoke(input: Unit): Observable<UserProfile> {
        // flatMap waits for the save to emit, and map { profile } swaps its Unit back for the
        // profile. A failed save fails the whole stream.
        return getProfileOperation(Unit)
            .flatMap { profile ->
                saveObjectOperation(
                    SaveObjectRequest(profile)
                ).map { profile }
            }
    }
}
