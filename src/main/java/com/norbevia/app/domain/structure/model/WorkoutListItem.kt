/*
 * Serializable rows of a workout list: a header with an optional block title, or an exercise row.
 * itemTitle gives the title of either kind.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

sealed class WorkoutListItem : Serializable {
    abstract val itemTitle: Any?

    data class HeaderItem(val blockTitle: String?) : WorkoutListItem() {
        override val itemTitle get() = blockTitle
    }

    data class ExerciseItem(
        val icon: String,
        val title: String,
        val size: String,
        val top: Boolean,
        val bottom: Boolean
    ) : WorkoutListItem() {
        override val itemTitle get() = title
    }
}
