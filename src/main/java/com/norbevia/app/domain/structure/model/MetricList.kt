/*
 * Wrapper for a list of Metric values.
 */
package com.norbevia.app.domain.structure.model

data class MetricList(val items: List<Metric>)
