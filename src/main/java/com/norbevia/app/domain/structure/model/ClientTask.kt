/*
 * A client task as a numeric id and a title.
 */
package com.norbevia.app.domain.structure.model

data class ClientTask(val id: Int, val title: String)
