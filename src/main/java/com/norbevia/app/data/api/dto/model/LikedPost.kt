/*
 * Identifies a liked post by its integer id alone, with no other fields.
 */
package com.norbevia.app.data.api.dto.model

data class LikedPost(val id: Int)
