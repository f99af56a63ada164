/*
 * Asks for a performance by title, with an optional user ID.
 */
package com.norbevia.app.domain.structure.request

data class GetPerformanceRequest(val title: String, val userID: String = "")
