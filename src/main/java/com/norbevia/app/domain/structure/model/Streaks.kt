/*
 * Streak result as a nullable integer.
 */
package com.norbevia.app.domain.structure.model

data class Streaks(val result: Int?)
