/*
 * Builds a metric detail list by handing empty, chart, header and entry binders to BinderAdapter,
 * all sharing one metric and one formatter.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context

import com.norbevia.app.domain.presentation.metric.MetricView.Item
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.adapter.binder.metric.MetricChartBinder
import com.norbevia.app.presentation.front.adapter.binder.metric.MetricEmptyBinder
import com.norbevia.app.presentation.front.adapter.binder.metric.MetricEntryBinder
import com.norbevia.app.presentation.front.adapter.binder.metric.MetricHeaderBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter
import com.norbevia.app.presentation.util.module.MetricFormatter

/**
 * Only the entry binder gets the context, the canDelete flag and the delete callback, so whether
 * entries can be deleted is fixed when the adapter is built.
 */
class MetricAdapter(
  context: Context,
  metric: Metric,
  formatter: MetricFormatter,
  canDelete: Boolean,
  onDeleteClick: (Metric.Entry) -> Unit
) : BinderAdapter<Item>(
  MetricEmptyBinder(),
  MetricChartBinder(metric, formatter),
  MetricHeaderBinder(metric, formatter),
  MetricEntryBinder(context, metric, formatter, canDelete, onDeleteClick)
)
