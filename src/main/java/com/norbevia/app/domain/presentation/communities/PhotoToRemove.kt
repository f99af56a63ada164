/*
 * Carries the index of a photo chosen for removal.
 */
package com.norbevia.app.domain.presentation.communities

data class PhotoToRemove(
    val index: Int
)
