/*
 * Sets a workout's complete flag; passing a user ID is optional.
 */
package com.norbevia.app.domain.structure.request

data class CompleteWorkoutRequest(val userID: String = "", val id: String, val complete: Boolean)
