/*
 * Client needs no id; Coach names the client whose metrics to load.
 */
package com.norbevia.app.domain.structure.request

import java.io.Serializable

sealed class GetMetricListRequest : Serializable {
    object Client : GetMetricListRequest()
    data class Coach(val clientId: String) : GetMetricListRequest()
}
