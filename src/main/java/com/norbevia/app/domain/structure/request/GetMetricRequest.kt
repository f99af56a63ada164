/*
 * Pairs one Metric with the GetMetricListRequest it came from, kept as origin.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.Metric

data class GetMetricRequest(

  val metric: Metric,
  val origin: GetMetricListRequest,

)
