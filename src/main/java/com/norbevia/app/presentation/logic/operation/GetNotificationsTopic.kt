/*
 * Derives the push topic for the current user as "environment/role-hash". The hash is the
 * lowercase SHA-512 hex of the role joined to the configuration id. The role depends on whether
 * the application runs as client or coach, and the topic is emitted once through an Observable.
 */
package com.norbevia.app.presentation.logic.operation

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.presentation.NorbeViaApplication

import io.reactivex.Observable

import java.security.MessageDigest

class GetNotificationsTopic: Operation<Configuration, String> {

    companion object {
        private const val characters = "0123456789abcdef"
    }

    override fun invoke(input: Configuration): Observable<String> {
        val buildEnvironment = "prod"
        val environment = if (buildEnvironment == "prod") {
            "PRODUCTION"
        } else if (buildEnvironment == "uat") {
            "UAT"
        } else if (buildEnvironment == "qa") {
            "QA"
        } else {
            "DEV"
        }
        val role = if (NorbeViaApplication.instance.isClient) "client" else "coach"
        // For a coach with id 5 the hashed input is "coach-5", giving "coach-" followed by 128 hex
        // characters from the 64-byte digest.
        val identifier = "${role}-${sha512Hex("$role-${input.id}")}"
        return Observable.just("$environment/$identifier")
    }

    private fun sha512Hex(input: String): String {
        val digest = MessageDigest.getInstance("SHA-512")
        val bytes = digest.digest(input.toByteArray())

        val result = StringBuilder(bytes.size * 2)

        for (b in bytes) {
            val value = b.toInt()
            // The high nibble is masked after the shift, so negative bytes still index 0 to 15.
            result.append(characters[value shr 4 and 0x0F])
            result.append(characters[value and 0x0F])
        }
        return result.toString()
    }

}
