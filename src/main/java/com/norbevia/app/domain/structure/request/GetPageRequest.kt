/*
 * Wraps a request of any type T with a page number and page size.
 */
package com.norbevia.app.domain.structure.request

data class GetPageRequest<T>(
  val origin: T,
  val pageNumber: Int,
  val pageSize: Int,
)
