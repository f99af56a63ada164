/*
 * Whether a named feature is permitted.
 */
package com.norbevia.app.domain.structure.model

data class Permission(val feature: String, val permission: Boolean)
