/*
 * Time zone rows: an id, a name and the TimeZone itself.
 */
package com.norbevia.app.domain.structure.model

import java.util.TimeZone

data class TimezoneList(val items: List<Item>) {
    data class Item(val id: String, val name: String, val origin: TimeZone)
}
