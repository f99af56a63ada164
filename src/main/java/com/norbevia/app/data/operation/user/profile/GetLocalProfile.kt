/*
 * Reads the locally stored UserProfile without any network call. It asks the injected storage
 * operation with a GetObjectRequest that carries the UserProfile class, and emits the unwrapped
 * profile when one is present.
 */
package com.norbevia.app.data.operation.user.profile

import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.UserProfile

import io.reactivex.Observable

/**
 * A stored profile comes out as a plain UserProfile, so callers never handle Optional themselves.
 */
class GetLocalProfile(
    private val getProfileOperation: Operation<GetObjectRequest<UserProfile>, Optional<UserProfile>>
) : Operation<Unit, UserProfile> {
    override operator fun invoke(input: Unit): Observable<UserProfile> {
        // The stored object comes wrapped in Optional; an absent cache entry yields an empty
        // stream.
        return getProfileOperation.invoke(
            GetObjectRequest(UserProfile::class)
        ).filterNotEmpty()
    }
}
