/*
 * Client rows split into named groups, each marked LETTER or GROUP.
 */
package com.norbevia.app.domain.structure.model

data class ClientListGrouped(val groups: List<Group>) {
    data class Group(val name: String, val type: Type, val items: List<ClientListItem>)

    enum class Type { LETTER, GROUP }
}
