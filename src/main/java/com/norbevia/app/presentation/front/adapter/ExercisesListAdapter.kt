/*
 * Shows an exercise group as a scrolling list: one header row for the group's HTML description,
 * then one row per exercise. setItems swaps in the group's data and redraws every row. Each
 * exercise row shows its title, size, video icon and dates, plus a performance input that switches
 * between a locked "saved" look and an editable look through changeStateEdit. Tapping save writes
 * the typed text back into the exercise and sends it out through onSave. onBindViewHolder calls
 * changeColor before any changeStateEdit, because changeStateEdit reads the color field that
 * changeColor fills in.
 */
package com.norbevia.app.presentation.front.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.SavePerformanceRequest
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.ms.square.android.expandabletextview.ExpandableTextView

/**
 * onClick gets a tapped exercise row, onSave gets the request built from the typed performance,
 * and onClickInput gets the id of the exercise whose input was tapped.
 */
class ExercisesListAdapter(
    private val onClick: (TaskList.Item.Workout.Exercise) -> Unit,
    private val onSave: (SavePerformanceRequest) -> Unit,
    private val onClickInput: (String) -> Unit,
) : BaseAdapter() {

    /**
     * Set by changeColor on every bind; changeStateEdit(view, true) tints with it, so reading it
     * before any changeColor call throws UninitializedPropertyAccessException.
     */
    private lateinit var color: ColorStateList

    companion object {

        private const val TYPE_HEADER = 1

        private const val TYPE_ITEM = 2
    }

    init {
        // Stable ids come from getItemId: a fixed id for the header and the exercise's hashCode
        // for the rows.
        setHasStableIds(true)
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_HEADER -> R.layout.item_exercise_header
            TYPE_ITEM -> R.layout.item_exercise_entry
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only position 0 is the header; every other position is an exercise.
     */
    override fun getItemViewType(position: Int): Int = if (position == getHeaderPosition()) {
        TYPE_HEADER
    } else {
        TYPE_ITEM
    }

    /**
     * One extra row for the header, so an empty group still shows it; with 3 exercises there are 4
     * rows, and positions 1 to 3 map to items[0] to items[2].
     */
    override fun getItemCount(): Int = items.size + 1

    override fun getItemId(position: Int): Long = if (position == getHeaderPosition()) {
        -1221270899L
    } else {
        itemAt(position).hashCode().toLong()
    }

    private var items: List<TaskList.Item.Workout.Exercise> = listOf()
    private var title: String? = null
    private var description: String? = null
    private var loading = false
    /**
     * Replaces all three fields at once and rebinds every visible row.
     */
    fun setItems(group: TaskList.Item.Workout.ExerciseGroup) {
        items = group.exercises
        title = group.title
        description = group.description
        notifyDataSetChanged()
    }

    /**
     * Stores the flag and forces a full rebind.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val view = holder.itemView

        // Runs first on both row types so the color field is set before changeStateEdit uses it.
        changeColor(view)

        if (position == getHeaderPosition()) {
            view.apply {
                // A null description leaves the header views as they were last bound; a blank one
                // hides the view and clears its text.
                description?.let { description ->
                    if (description.isNotBlank()) {
                        findViewById<ExpandableTextView>(R.id.expand_text_view).visibility =
                            View.VISIBLE
                        findViewById<ExpandableTextView>(R.id.expand_text_view).text =
                            Html.fromHtml(description)

                        findViewById<TextView>(R.id.expandable_text).movementMethod =
                            LinkMovementMethod.getInstance()

                        // Deferred with post until the text has been laid out, since lineCount
                        // reads 0 before layout; "more" shows only when the wrapped text runs past
                        // the expandable_limit integer.
                        findViewById<TextView>(R.id.expandable_text).post {
                            findViewById<TextView>(R.id.more).visibility = if (findViewById<TextView>(
                                    R.id.expandable_text
                                ).lineCount >
                                resources.getInteger(R.integer.expandable_limit)
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }

                        // Tapping the "more" label acts as a tap on the expand/collapse button.
                        findViewById<TextView>(R.id.more).setOnClickListener {
                            findViewById<ImageButton>(R.id.expand_collapse).performClick()
                        }
                    } else {
                        findViewById<ExpandableTextView>(R.id.expand_text_view).visibility =
                            View.GONE
                        findViewById<ExpandableTextView>(R.id.expand_text_view).text = ""
                    }

                }
            }
        } else {

            val item = itemAt(position)

            // The icon text gets ". " appended, so icon "3" shows as "3. ".
            view.findViewById<TextView>(R.id.exercise_icon_title).text = item.icon + ". "

            view.findViewById<TextView>(R.id.title).text = item.title

            // The video icon shows only when the link is non-null and not empty.
            item.video_link?.let {
                if (it == "") {
                    view.findViewById<ImageView>(R.id.icon_video).visibility = View.GONE
                } else {
                    view.findViewById<ImageView>(R.id.icon_video).visibility = View.VISIBLE
                }
            } ?: run {
                view.findViewById<ImageView>(R.id.icon_video).visibility = View.GONE
            }

            // A blank size hides the sets/reps view, but its text is still set.
            val exerciseSize = view.findViewById<TextView>(R.id.sets_reps)
            if (item.size.isBlank()) exerciseSize.visibility = View.GONE else exerciseSize.visibility =
                View.VISIBLE
            exerciseSize.text = item.size

            val currentProgress = item.currentProgress
            // Progress already saved locally locks the input in its saved look.
            if (!currentProgress.isNullOrBlank()) {
                changeStateEdit(view, true)
            }

            // The performance panel is open only when there is saved local progress.
            view.findViewById<ConstraintLayout>(R.id.edit_performance)?.visibility =
                if (!currentProgress.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // With null progress this clears any text left over from a reused row.
            view.findViewById<EditText>(R.id.inputMessage).setText(currentProgress)

            item.event_date?.let {
                view.findViewById<TextView>(R.id.time_set).visibility = View.VISIBLE
                // The month gets 1 added and is zero-padded to two digits (month value 2 gives
                // "03", 10 gives "11"); the day is not padded.
                view.findViewById<TextView>(R.id.time_set).text =
                    "${it.year}-${if (it.month + 1 < 10) "0" + (it.month + 1) else (it.month.plus(1))}-${it.day}"
            }
                ?: run {
                    view.findViewById<TextView>(R.id.time_set).visibility = View.GONE
                }

            // An empty input with no server performance makes the input editable; an empty input
            // with a performance locks it, opens the panel and fills in that performance; text
            // from currentProgress keeps the state set above.
            if (view.findViewById<EditText>(R.id.inputMessage).text.isNullOrBlank() && item.performance.isNullOrBlank()) {
                changeStateEdit(view, false)
            } else if (view.findViewById<EditText>(R.id.inputMessage).text.isNullOrBlank() && !item.performance.isNullOrBlank()) {
                changeStateEdit(view, true)
                view.findViewById<ConstraintLayout>(R.id.edit_performance).visibility = View.VISIBLE
                view.findViewById<EditText>(R.id.inputMessage).setText(item.performance)
            }

            // When there is a previous entry, its performance and event_date fill the description
            // and overwrite the time_set text set above; the time_set visibility stays as set
            // above.
            view.findViewById<LinearLayout>(R.id.description_group).visibility =
                if (item.last_exercise.isNotEmpty()) {
                    view.findViewById<TextView>(R.id.description).text =
                        item.last_exercise.firstOrNull()?.performance
                    view.findViewById<TextView>(R.id.time_set).text =
                        item.last_exercise.firstOrNull()?.event_date
                    View.VISIBLE
                } else {
                    View.GONE
                }

            view.setOnClickListener {
                onClick(item)
            }

            // The add button opens or closes the performance panel.
            view.findViewById<ImageView>(R.id.buttonAdd).setOnClickListener {
                view.findViewById<ConstraintLayout>(R.id.edit_performance).visibility =
                    if (view.findViewById<ConstraintLayout>(R.id.edit_performance).visibility == View.VISIBLE) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }

            // The edit icon unlocks the input for changes.
            view.findViewById<ImageView>(R.id.image_edit).setOnClickListener {
                changeStateEdit(view, false)
            }



            // Stores the text in the exercise at the position captured at bind time, so a later
            // rebind of this row shows it as saved progress; then sends the request and locks the
            // input.
            view.findViewById<ImageView>(R.id.save).setOnClickListener {
                items.get(position - 1).currentProgress =
                    view.findViewById<EditText>(R.id.inputMessage).text.toString()
                onSave(
                    SavePerformanceRequest(
                        null,
                        item.id,
                        view.findViewById<EditText>(R.id.inputMessage).text.toString(),
                        1,
                        null
                    )
                )
                changeStateEdit(view, true)
            }


            // Tapping the input reports the exercise id.
            view.findViewById<EditText>(R.id.inputMessage).setOnClickListener {
                onClickInput(item.id)
            }
        }
    }

    /**
     * Every lookup is null-safe because the header and exercise layouts hold different subsets of
     * these views.
     */
    @SuppressLint("NewApi")
    fun changeColor(view: View) {
        color = ColorStateList.valueOf(view.context.getAttributeColor(R.attr.colorPrimary))

        view.findViewById<TextView>(R.id.exercise_icon_title)?.apply {
            backgroundTintList = color
        }

        view.findViewById<TextView>(R.id.title)?.apply {
            backgroundTintList = color
        }

        view.findViewById<ImageView>(R.id.icon_video)?.apply {
            backgroundTintList = color
        }

        view.findViewById<ImageView>(R.id.save)?.apply {
            backgroundTintList = color
        }

        view.findViewById<ImageView>(R.id.image_edit)?.apply {
            backgroundTintList = color
        }

        view.findViewById<ImageView>(R.id.icon_reload)?.apply {
            backgroundTintList = color
        }
    }

    /**
     * true gives the saved look: saved drawable tinted with color at 10% alpha, save hidden but
     * keeping its space, edit icon shown, input disabled. false restores the editable drawable
     * with no tint and full alpha, shows save, hides the edit icon and enables the input.
     */
    fun changeStateEdit(view: View, state: Boolean) {
        if (state) {
            view.findViewById<ImageView>(R.id.inputMessageBackground).background =
                view.context.getDrawable(R.drawable.background_input_saved)
            view.findViewById<ImageView>(R.id.inputMessageBackground)?.apply {
                backgroundTintList = color
                alpha = 0.1f
            }
            view.findViewById<ImageView>(R.id.save).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.image_edit).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.inputMessage).isEnabled = false
        } else {
            view.findViewById<ImageView>(R.id.inputMessageBackground)?.apply {
                background = view.context.getDrawable(R.drawable.background_input_save)
                alpha = 1f
                backgroundTintList = null
            }
            view.findViewById<ImageView>(R.id.save).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.image_edit).visibility = View.GONE
            view.findViewById<EditText>(R.id.inputMessage).isEnabled = true
        }
    }

    // Position 0 is the header, so exercises are shifted by one
    private fun itemAt(position: Int) = items[position - 1]

    /**
     * Fixed at 0; itemAt's shift by one and getItemCount's extra row rely on this.
     */
    private fun getHeaderPosition(): Int {
        return 0
    }
}
