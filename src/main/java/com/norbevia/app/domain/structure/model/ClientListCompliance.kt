/*
 * Client list rows filtered by compliance; rows whose compliance is null never match.
 */
package com.norbevia.app.domain.structure.model

class ClientListCompliance(val items: List<ClientListItem>) {

    fun itemsFor(compliance: Client.Compliance) = items.filter { it.compliance == compliance }
}
