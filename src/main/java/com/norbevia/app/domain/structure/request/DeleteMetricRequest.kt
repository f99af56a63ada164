/*
 * The metric entry to delete, plus the metric list request it came from.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.Metric

data class DeleteMetricRequest(val metric: Metric, val entry: Metric.Entry, val origin: GetMetricListRequest)
