package com.norbevia.app.domain.structure.request

/**
 * name is the key the object is stored under: its class's simple name.
 */
data class LocalObjectQuery(val name: String)
