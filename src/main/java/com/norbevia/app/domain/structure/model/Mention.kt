/*
 * A mentioned user, as a numeric id and a name.
 */
package com.norbevia.app.domain.structure.model

data class Mention(val id: Int, val name: String)
