package com.norbevia.app.domain.structure.model

import java.io.Serializable
import java.util.Date

/**
 * Photo is Serializable too; Java serialization fails on any field that is not.
 */
data class Album(val id: String, val photos: List<Photo>) : Serializable {
    /**
     * Photos are measurements on the server; measurementId names the photo when it is deleted.
     */
    data class Photo(
        val measurementId: Int,
        val imageUrl: String,
        val thumbnailUrl: String,
        val created: Date
    ) : Serializable
}
