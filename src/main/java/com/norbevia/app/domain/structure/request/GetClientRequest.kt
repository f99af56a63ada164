/*
 * Serializable request wrapping the client list row to load.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.ClientListItem
import java.io.Serializable

data class GetClientRequest(val client: ClientListItem) : Serializable
