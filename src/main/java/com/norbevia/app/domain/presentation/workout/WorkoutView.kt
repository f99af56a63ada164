/*
 * Contract between WorkoutPresenter and its screen: the view supplies its origin, the workout or
 * history request and a start trigger, and receives the title, list items and group to open.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.domain.structure.request.WorkoutHistoryRequest

import io.reactivex.Observable

interface WorkoutView : View {

    /**
     * Each emission makes the presenter open the grouped workout built by configure.
     */
    val startTrigger: Observable<Unit>
    val workoutData: WorkoutData
    /**
     * Read only when origin is RESOURCES; when null, the presenter shows nothing.
     */
    val workoutHistoryData: WorkoutHistoryRequest?
    val origin: NavBarItemType
    fun displayWorkout(title: String)
    fun openGroups(group: ExerciseGroupView.GroupedWorkout)
    fun displayExercises(exercises: List<WorkoutListItem>, description: String?)

    data class WorkoutRequest(
            val userId: String? = "",
            val workoutId: String? = ""
    )
    data class WorkoutData(
            val userId: String = "",
            val workout: TaskList.Item.Workout
    )
}
