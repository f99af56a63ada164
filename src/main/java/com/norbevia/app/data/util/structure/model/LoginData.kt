package com.norbevia.app.data.util.structure.model

/**
 * Tokens of the signed-in user; expiresAt is the epoch millisecond at which the access token ends.
 */
data class LoginData(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: Long
) {
    /**
     * True from the exact millisecond expiresAt is reached onward.
     */
    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expiresAt
}
