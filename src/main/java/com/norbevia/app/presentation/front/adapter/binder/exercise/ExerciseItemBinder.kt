/*
 * Binds one exercise row of the workout list: it sets the icon text, title and sets/reps string,
 * then shows or hides the connector lines above and below from the item's top and bottom flags.
 */
package com.norbevia.app.presentation.front.adapter.binder.exercise

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ExerciseItemBinder: BaseAdapterBinder<WorkoutListItem.ExerciseItem>(
    WorkoutListItem.ExerciseItem::class,
    R.layout.item_workout_entry
) {
    override fun onBind(view: View, position: Int, item: WorkoutListItem.ExerciseItem) {
        view.findViewById<TextView>(R.id.workout_icon_title).text = item.icon
        view.findViewById<TextView>(R.id.title).text = item.title
        view.findViewById<TextView>(R.id.sets_reps).text = item.size

        // INVISIBLE rather than GONE keeps the line's space, so rows stay aligned whether or not
        // the line shows.
        if(item.top) view.findViewById<View>(R.id.workout_top_line).visibility = View.VISIBLE
        else view.findViewById<View>(R.id.workout_top_line).visibility = View.INVISIBLE

        // With bottom set, the spacer is removed and the bottom line shown; otherwise both are
        // hidden but still take up space.
        if(item.bottom) {
            view.findViewById<View>(R.id.viewBottomSpace).visibility = View.GONE
            view.findViewById<View>(R.id.workout_bottom_line).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.viewBottomSpace).visibility = View.INVISIBLE
            view.findViewById<View>(R.id.workout_bottom_line).visibility = View.INVISIBLE
        }
    }
}
