/*
 * Turns one input into an Observable of outputs, called like a function.
 */
package com.norbevia.app.domain.architecture.mvp

import io.reactivex.Observable

interface Operation<In, Out> {
    operator fun invoke(input: In): Observable<Out>
}
