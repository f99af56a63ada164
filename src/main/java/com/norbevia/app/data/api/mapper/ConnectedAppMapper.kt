/*
 * Maps the connected-apps DTO list to the domain list, copying each item's app and connected
 * fields in their original order.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ConnectedAppDTOList
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.domain.structure.model.ConnectedAppList

class ConnectedAppMapper : Mapper<ConnectedAppDTOList, ConnectedAppList> {
    override fun ConnectedAppDTOList.map(): ConnectedAppList {
        // An empty result gives an empty list.
        return ConnectedAppList(
            list = result.map { item ->
                ConnectedAppItem(
                    app = item.app,
                    connected = item.connected
                )
            }
        )
    }
}
