/*
 * Asks for one progress item's history in a given calendar month, and keeps the parent progress
 * request as origin.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.ProgressList

data class GetProgressHistoryRequest(
  val item: ProgressList.Item,
  val month: CalendarMonth,
  val origin: GetProgressRequest,
)
