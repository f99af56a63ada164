package com.norbevia.app.domain.structure.request

/**
 * isFavorite is the current state; the operation sets the opposite.
 */
data class PutLessonFavoriteRequest(val resourceId: String, val isFavorite: Boolean?)
