/*
 * A like, known only by its numeric id.
 */
package com.norbevia.app.domain.structure.model

data class LikeInfo(val id: Int)
