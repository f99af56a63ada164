/*
 * Reads one string from SharedPreferences by key and emits it wrapped in Optional.
 */
package com.norbevia.app.presentation.logic.operation

import android.content.SharedPreferences

import com.norbevia.app.data.util.structure.request.GetStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional

import io.reactivex.Observable

class LocalGetString(private val preferences: SharedPreferences): Operation<GetStringRequest, Optional<String>> {

    override fun invoke(input: GetStringRequest): Observable<Optional<String>> {
        // defer makes the read happen at each subscription rather than when invoke is called. A
        // missing key yields an Optional holding null.
        return Observable.defer<Optional<String>> {
            Observable.just(Optional(preferences.getString(input.key, null)))
        }
    }

}
