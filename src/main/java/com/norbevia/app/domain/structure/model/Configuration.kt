/*
 * Configuration with an id, a name, a nullable icon URL and a Branding picked from a fixed set of
 * values.
 */
package com.norbevia.app.domain.structure.model

data class Configuration(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val branding: Branding
) {
    enum class Branding { DEFAULT, LOGIN, ORANGE, BLACK, GREEN, BLUE, CRANBERRY, NAVY, MIDNIGHT, GOLD, PINK, PLUM, LIME, PURPLEDARK, TEAL }
}
