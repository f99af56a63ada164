/*
 * Message sent from a workout; Text is the only case.
 */
package com.norbevia.app.domain.structure.request

sealed class AddMessageRequestFromWorkout {
    data class Text(val request: GetMessageListRequest, val content: String) : AddMessageRequestFromWorkout()
}
