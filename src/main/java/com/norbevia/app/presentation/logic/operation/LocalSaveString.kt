/*
 * Writes or removes one SharedPreferences string and emits Unit once the write has finished.
 */
package com.norbevia.app.presentation.logic.operation

import android.content.SharedPreferences

import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation

import io.reactivex.Observable

class LocalSaveString(private val preferences: SharedPreferences): Operation<SaveStringRequest, Unit> {

    override fun invoke(input: SaveStringRequest): Observable<Unit> {
        return Observable.defer<Unit> {
            val editor = preferences.edit()
                // A null value removes the key rather than storing null, so a later LocalGetString
                // read returns an empty Optional.
                if (input.value == null) editor.remove(input.key) else editor.putString(input.key, input.value)
            // commit writes synchronously inside defer, so the emission comes after the change is
            // stored.
            editor.commit()
            Observable.just(Unit)
        }
    }

}
