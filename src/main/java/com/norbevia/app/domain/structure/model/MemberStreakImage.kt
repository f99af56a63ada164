/*
 * Wraps a single string result for a member's streak image.
 */
package com.norbevia.app.domain.structure.model

data class MemberStreakImage(val result: String)
