/*
 * Binds a block header row of the workout list, inflated from item_workout_header, by setting its
 * one title text from the header item's blockTitle.
 */
package com.norbevia.app.presentation.front.adapter.binder.exercise

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ExerciseHeaderBinder: BaseAdapterBinder<WorkoutListItem.HeaderItem>(
    WorkoutListItem.HeaderItem::class,
    R.layout.item_workout_header
) {
    override fun onBind(view: View, position: Int, item: WorkoutListItem.HeaderItem) {
        view.findViewById<TextView>(R.id.tvBlockTitle).text = item.blockTitle
    }
}
