/*
 * Asks for streaks and carries an optional user ID.
 */
package com.norbevia.app.domain.structure.request

data class GetStreaksRequest(val userID: String = "")
