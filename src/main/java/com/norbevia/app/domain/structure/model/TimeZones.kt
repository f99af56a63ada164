/*
 * Holds one shared UTC TimeZone value.
 */
package com.norbevia.app.domain.structure.model

import java.util.TimeZone

object TimeZones {
    val UTC: TimeZone = TimeZone.getTimeZone("UTC")
}
