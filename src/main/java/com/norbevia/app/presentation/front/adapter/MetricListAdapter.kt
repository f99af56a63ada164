/*
 * Binds one row per metric with its name, the formatted value of its newest entry, a day label for
 * that entry and an optional add button. Metrics with no entries show fixed empty texts instead of
 * value and time. Stable ids are enabled and come from the metric id.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.getLocale
import com.norbevia.app.presentation.util.module.MetricFormatter

import java.util.Calendar

import org.ocpsoft.prettytime.PrettyTime

class MetricListAdapter(
  private val formatter: MetricFormatter,
  private val canAddMetrics: Boolean,
  private val onClick: (Metric) -> Unit,
  private val onAddClick: (Metric) -> Unit
) : ItemsAdapter<Metric>() {

  init {
    setHasStableIds(true)
  }

  override fun getLayoutId(viewType: Int) = R.layout.item_metric

  /**
   * The id is the metric id's hashCode widened to Long, so it stays the same across rebinds while
   * the metric id is unchanged.
   */
  override fun getId(item: Metric) = item.id.hashCode().toLong()

  override fun onBind(view: View, position: Int, item: Metric) {
    // Picks the entry with the largest created value; null when the metric has no entries, and on
    // ties maxByOrNull keeps the first one found.
    val lastEntry = item.entries.maxByOrNull { it.created }

    view.findViewById<TextView>(R.id.name).apply { text = item.name }

    if (lastEntry == null) {
      view.findViewById<TextView>(R.id.value).apply { setText(R.string.metrics_empty_title) }
      view.findViewById<TextView>(R.id.time).apply { setText(R.string.metrics_empty_subtitle) }
    } else {
      view.findViewById<TextView>(R.id.value).apply {
        text = formatter.format(lastEntry.value, item.unit)
      }

      val lastRecorded = lastEntry.created
      val today = CalendarDay.current()
      val forDisplay = CalendarDay(lastRecorded)
      // Uses >= so an entry whose day is after today also shows as today.
      if (forDisplay >= today) {
        view.findViewById<TextView>(R.id.time).apply {
          setText(R.string.calendar_dates_today)
        }
      } else {
        // Built from the current time moved back one calendar day and compared by equality; any
        // older day falls through to a PrettyTime phrase in the view's locale.
        val yesterday = CalendarDay { add(Calendar.DATE, -1) }

        if (forDisplay == yesterday) {
          view.findViewById<TextView>(R.id.time).apply {
            setText(R.string.calendar_dates_yesterday)
          }
        } else {
          view.findViewById<TextView>(R.id.time).apply {
            text = PrettyTime(view.context.getLocale()).format(lastEntry.created)
          }
        }
      }
    }

    view.findViewById<ImageView>(R.id.buttonAdd).apply {
      // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not adding
      // is allowed.
      visibility = if (!canAddMetrics) View.INVISIBLE else View.VISIBLE
    }

    // canAddMetrics is fixed for the adapter's life, so a recycled row never holds an add listener
    // when adding is off.
    if (canAddMetrics) {
      view.findViewById<ImageView>(R.id.buttonAdd).apply {
        setOnClickListener { onAddClick(item) }
      }
    }

    view.setOnClickListener { onClick(item) }
  }
}
