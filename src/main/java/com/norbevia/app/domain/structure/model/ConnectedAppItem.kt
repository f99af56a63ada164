/*
 * Serializable row: an app's name and whether it is connected.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class ConnectedAppItem(val app: String, val connected: Boolean) : Serializable
