/*
 * Client needs no id; Coach names the client whose progress to load.
 */
package com.norbevia.app.domain.structure.request

import java.io.Serializable

sealed class GetProgressRequest : Serializable {
    object Client : GetProgressRequest()
    data class Coach(val clientId: String) : GetProgressRequest()
}
