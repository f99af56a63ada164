/*
 * Wrapper for a list of ConnectedAppItem rows.
 */
package com.norbevia.app.domain.structure.model

data class ConnectedAppList(val list: List<ConnectedAppItem>)
