/*
 * Holds one user ID string, which is empty when none is given.
 */
package com.norbevia.app.domain.structure.request

data class ShareMemberStreakRequest (
    val userID: String = "")
