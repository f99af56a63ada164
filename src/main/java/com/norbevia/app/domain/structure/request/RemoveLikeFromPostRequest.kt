/*
 * Identifies the like to remove solely by its numeric likeId.
 */
package com.norbevia.app.domain.structure.request

data class RemoveLikeFromPostRequest (
    val likeId: Int
    )
