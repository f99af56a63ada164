/*
 * Contract for an exercise detail screen: given an exercise and a user id, the view shows that
 * exercise's performance history entries.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList
import java.io.Serializable

interface ExerciseDetailView : View {
    val data: ExerciseDetailData

    fun setItems(items: List<TaskList.Item.Workout.PerformanceHistory>)

    data class ExerciseDetailData(val exercise: TaskList.Item.Workout.Exercise, val userID: String) : Serializable
}
