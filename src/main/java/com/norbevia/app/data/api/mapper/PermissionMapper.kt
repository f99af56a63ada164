/*
 * Maps a permission response into a domain list, copying each entry's feature and permission
 * values in the same order.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.PermissionListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Permission
import com.norbevia.app.domain.structure.model.PermissionList

class PermissionMapper : Mapper<PermissionListDTO, PermissionList> {

    override fun PermissionListDTO.map(): PermissionList {
        return PermissionList(result.map {
            Permission(feature = it.feature, permission = it.permission)
        })
    }
}
