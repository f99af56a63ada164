/*
 * Names the connected app to disconnect.
 */
package com.norbevia.app.domain.structure.request

data class DisconnectAppRequest(val app: String)
