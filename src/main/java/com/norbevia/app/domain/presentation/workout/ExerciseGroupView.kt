/*
 * Declares what an exercise group screen gives its presenter: event streams for paging, taps,
 * saves and scrolling, the grouped workout data, and the calls the presenter makes back on the
 * screen.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.SavePerformanceRequest

import io.reactivex.Observable

interface ExerciseGroupView : View {
    val nextTrigger: Observable<Unit>
    val prevTrigger: Observable<Unit>
    val onClickTrigger: Observable<TaskList.Item.Workout.Exercise>
    val groupedWorkout: GroupedWorkout
    val onSaveProgress: Observable<SavePerformanceRequest>
    val onSomthScrollItem: Observable<String>

    fun openExerciseDetail(exercise: TaskList.Item.Workout.Exercise)
    fun setItems(order: Int)
    fun updateExercisePerformance(exerciseID: String, performance: String)
    fun scrollToItem(position : String)
    fun successDialog()

    /**
     * The user ID defaults to an empty string, and the presenter copies it into every save
     * request.
     */
    data class GroupedWorkout(
        val userId: String = "",
        val group: TaskList.Item.Workout.Group)
}
