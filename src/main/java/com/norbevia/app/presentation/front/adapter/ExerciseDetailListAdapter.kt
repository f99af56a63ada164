/*
 * Shows a single header row with the exercise title and an optional expandable HTML description,
 * followed by one timeline row per performance-history entry. Position 0 is always the header, and
 * list entries sit at positions 1 through items.size. setItems replaces both the entries and the
 * header text, then refreshes the whole list.
 */
package com.norbevia.app.presentation.front.adapter

import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.ms.square.android.expandabletextview.ExpandableTextView

class ExerciseDetailListAdapter : BaseAdapter() {

	companion object {
		private const val TYPE_HEADER = 1
		private const val TYPE_ITEM = 2

		/**
		 * A fixed id for the header, so it keeps the same stable id across refreshes.
		 */
		private const val HEADER_ITEM_ID = -1221270899L
	}

	private var items = mutableListOf<TaskList.Item.Workout.PerformanceHistory>()

	private inline val headerPosition: Int
		get() = 0

	/**
	 * Shifts past the header, so position 1 maps to items[0].
	 */
	private fun itemAt(position: Int) = items[position - 1]

	private var title: String? = null
	private var description: String? = null
	private var loading = false

	init {
		setHasStableIds(true)
	}

	fun setItems(items: List<TaskList.Item.Workout.PerformanceHistory>, exerciseTitle: String, exerciseDescription: String?) {
		this.items.clear()
		this.items.addAll(items)
		title = exerciseTitle
		description = exerciseDescription
		notifyDataSetChanged()
	}

	fun setLoading(loading: Boolean) {
		this.loading = loading
		notifyDataSetChanged()
	}

	/**
	 * The extra row is the header, so an empty list still shows one row.
	 */
	override fun getItemCount() = items.size + 1

	override fun getItemViewType(position: Int) = if (position == headerPosition) TYPE_HEADER else TYPE_ITEM

	override fun getItemId(position: Int): Long {
		// Entry ids come from each entry's hashCode.
		return if (position == headerPosition) HEADER_ITEM_ID else itemAt(position).hashCode().toLong()
	}

	@LayoutRes
	override fun getLayoutId(viewType: Int): Int {
		return when (viewType) {
			TYPE_HEADER -> R.layout.item_exercisedetail_header
			TYPE_ITEM -> R.layout.item_exercisedetail_entry
			else -> throw IllegalArgumentException()
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.itemView.run {
		if (position == headerPosition) {
			findViewById<TextView>(R.id.header_title).text = title
			// Runs only when a description exists. The null case below hides the view instead.
			description?.run {
				findViewById<ExpandableTextView>(R.id.expand_text_view).visibility = View.VISIBLE
				findViewById<ExpandableTextView>(R.id.expand_text_view).text =
					Html.fromHtml(this)
				// lineCount is only known after layout, so the check is posted to run once the
				// text has been laid out. "More" is shown only when the text has more lines than
				// expandable_limit.
				findViewById<TextView>(R.id.expandable_text).post {
					findViewById<TextView>(R.id.more).visibility =
						if (findViewById<TextView>(R.id.expandable_text).lineCount > context.resources.getInteger(R.integer.expandable_limit))
							View.VISIBLE
						else
							View.GONE
				}

				// Forwards the tap to the expand/collapse button, so both controls toggle the same
				// state.
				findViewById<TextView>(R.id.more).setOnClickListener {
					findViewById<ImageButton>(R.id.expand_collapse).performClick()
				}
			}
			if (description == null) {
				findViewById<ExpandableTextView>(R.id.expand_text_view).visibility = View.GONE
			}
		} else {
			with(itemAt(position)) {
				// With no performance the description is emptied, so a recycled row shows no other entry's text.
				findViewById<TextView>(R.id.description).text = performance
				// The first entry hides its top connector and the last hides its bottom one. With
				// a single entry, both are hidden.
				if (position == 1) {
					findViewById<View>(R.id.workout_top_line).visibility = View.INVISIBLE
				} else {
					findViewById<View>(R.id.workout_top_line).visibility = View.VISIBLE
				}
				if (position == items.size) {
					findViewById<View>(R.id.workout_bottom_line).visibility = View.INVISIBLE
				} else {
					findViewById<View>(R.id.workout_bottom_line).visibility = View.VISIBLE
				}
				// For example, 3 sets of 10 reps shows the event date followed by "3x10".
				findViewById<TextView>(R.id.time_set).text = "${event_date} ${sets}x$reps"
			}
		}

		// Makes the run block yield Unit, which matches the override's return type.
		Unit
	}
}
