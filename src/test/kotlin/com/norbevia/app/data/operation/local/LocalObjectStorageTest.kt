/*
 * Checks the local object storage operations against an in-memory string map that acts as the
 * key-value store. An object saved through LocalSaveObject must be readable by its class through
 * LocalGetObject, and reported by LocalContainsObject, until LocalRemoveObject clears it. The get
 * and save operations share the one map, so every operation under test reads and writes the same
 * state. The calls run synchronously through blockingFirst, in the order written. A second test
 * hands the getter to GetLocalProfile while nothing is stored.
 */
package com.norbevia.app.data.operation.local

import com.google.gson.Gson
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.GetStringRequest
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.LocalObjectQuery
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalObjectStorageTest {

    /** The string store the app keeps in SharedPreferences. */
    private val store = mutableMapOf<String, String>()
    /**
     * A missing key is wrapped as an Optional holding null rather than failing, which is how the
     * getter can report an absent object.
     */
    private val getString = object : Operation<GetStringRequest, Optional<String>> {
        override fun invoke(input: GetStringRequest) = Observable.fromCallable { Optional(store[input.key]) }
    }
    private val saveString = object : Operation<SaveStringRequest, Unit> {
        override fun invoke(input: SaveStringRequest) = Observable.fromCallable {
            // A null value deletes the key instead of storing a null, so saving null leaves the
            // map without that key.
            input.value?.let { store[input.key] = it } ?: store.remove(input.key)
            // Unit is returned explicitly because the elvis expression yields a String or null,
            // not the Unit the operation type requires.
            Unit
        }
    }
    private val gson = Gson()

    @Test
    fun savedObjectIsReadBackByClassUntilRemoved() {
        val data = LoginData("access", "refresh", 42L)
        val get = LocalGetObject<LoginData>(gson, getString)
        val contains = LocalContainsObject(getString)

        LocalSaveObject<LoginData>(gson, saveString)(SaveObjectRequest(data)).blockingFirst()

        // The stored key is the simple class name, so a LoginData is saved under "LoginData", the
        // same key LocalObjectQuery asks for below.
        assertEquals(setOf("LoginData"), store.keys)
        assertEquals(data, get(GetObjectRequest(LoginData::class)).blockingFirst().value)
        assertTrue(contains(LocalObjectQuery("LoginData")).blockingFirst())

        LocalRemoveObject(saveString)(GetObjectRequest(LoginData::class)).blockingFirst()

        assertNull(get(GetObjectRequest(LoginData::class)).blockingFirst().value)
        assertFalse(contains(LocalObjectQuery("LoginData")).blockingFirst())
    }

    @Test
    fun profileNotCachedYetGivesNoProfileAndNoError() {
        // With an empty store the profile operation completes without emitting anything, rather
        // than emitting an empty value or an error.
        GetLocalProfile(LocalGetObject<UserProfile>(gson, getString))(Unit).test().assertNoValues().assertNoErrors().assertComplete()
    }
}
