/*
 * Turns a workout into a flat list of section headers and exercise rows for a WorkoutView, and
 * lets the view open the resulting exercise groups. For the resources origin, the workout is first
 * loaded through the injected operation using the view's history request. For any other origin, it
 * comes straight from the view's workout data. presentWorkout stores the title and id, and
 * configure fills the shared groups list, which the start-trigger handler later reads.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.domain.structure.request.WorkoutHistoryRequest

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.ArrayList

class WorkoutPresenter(private val getWorkoutHistory: Operation<WorkoutHistoryRequest, TaskList.Item.Workout>) : Presenter<WorkoutView>() {

    val items = BehaviorSubject.create<MutableList<TaskList.Item.Workout.Exercise>>()
    /**
     * Filled by configure and read by the start-trigger handler; configure appends without
     * clearing, so each call adds to what earlier calls left.
     */
    var groups: MutableList<TaskList.Item.Workout.ExerciseGroup> = mutableListOf()
    /**
     * Set in presentWorkout before the start trigger is subscribed, so the group opened later
     * carries this workout's title and id.
     */
    var title: String = ""
    var id: String = ""

    override fun onSubscribed(view: WorkoutView) {
        // Only this origin loads the workout through the operation; if the history request is
        // null, nothing is displayed.
        if (view.origin == NavBarItemType.RESOURCES) {
            val workoutHistoryData = view.workoutHistoryData
            if (workoutHistoryData != null) {
                getWorkoutHistory.invoke(workoutHistoryData)
                        .runWith(view, true, true, true)
                        .map {
                            presentWorkout(view, it, workoutHistoryData.userId.toString())
                        }
                        .subscribe()
                        .disposedBy(view)
            }
        } else {
            presentWorkout(view, view.workoutData.workout, view.workoutData.userId)
        }

    }

    private fun presentWorkout(view: WorkoutView, workoutData: TaskList.Item.Workout, userId: String) {
        // Observable.just emits synchronously on subscribe, so title, id and groups are filled
        // before the start-trigger subscription below exists.
        Observable.just(workoutData)
                .subscribe {
                    title = it.title
                    id = it.workoutId
                    view.displayWorkout(title)

                    view.displayExercises(configure(it), it.description)
                }.disposedBy(view)

        view.startTrigger
                .subscribe {
                    view.openGroups(ExerciseGroupView.GroupedWorkout(userId, TaskList.Item.Workout.Group(title, id, groups)))
                }.disposedBy(view)
    }

    /**
     * Splits each block's exercises into runs of consecutive exercises that share the first one's
     * group link, each titled after its block, then flattens every group as a header followed by
     * its exercise rows.
     */
    fun configure(workout: TaskList.Item.Workout): List<WorkoutListItem> {
        val items = ArrayList<WorkoutListItem>()
        var group = TaskList.Item.Workout.ExerciseGroup(null, null, mutableListOf())
        workout.client_program_workout_blocks.forEach { block ->
            if (group.exercises.isNotEmpty()) {
                groups.add(group)
            }
            group = TaskList.Item.Workout.ExerciseGroup(block.title, block.description, mutableListOf())
            val size = block.client_program_workout_exercises.size
            block.client_program_workout_exercises.forEachIndexed { i, exercise ->
                // An exercise is linked to its neighbours when they share the same group link
                val first: Boolean
                val last: Boolean
                // first is true when the previous exercise shares the group link, and last when
                // the next one does; for links A, A, B the flags are (false, true), (true, false),
                // (false, false).
                if (i == 0) {
                    first = false
                    if (size > 1) {
                        last = exercise.group_link == block.client_program_workout_exercises[i + 1].group_link
                    } else {
                        last = false
                    }
                } else {
                    first = exercise.group_link == block.client_program_workout_exercises[i - 1].group_link
                    if (((i + 1) < size) && (exercise.group_link == block.client_program_workout_exercises[i + 1].group_link)) {
                        last = true
                    } else {
                        last = false
                    }
                }
                // currentProgress is filled only when exactly one previous result exists,
                // otherwise null.
                val workoutExercise = TaskList.Item.Workout.Exercise(
                        exercise.id,
                        exercise.title,
                        exercise.description,
                        size = getSize(exercise.sets, exercise.reps),
                        icon = exercise.circuit_label,
                        currentProgress = if (exercise.last_exercise.size == 1) exercise.last_exercise[0].performance else null,
                        groupLink = exercise.group_link,
                        performance = exercise.performance,
                        event_date = workout.day,
                        update = exercise.updated_at,
                        video_link = exercise.video_link,
                        first = first,
                        last = last,
                        last_exercise = exercise.last_exercise)
                if (group.exercises.isEmpty()) {
                    group.exercises.add(workoutExercise)
                } else {
                    // A different link closes the current group and starts a new one with the same
                    // block title and description.
                    if (group.exercises.get(0).groupLink == workoutExercise.groupLink) {
                        group.exercises.add(workoutExercise)
                    } else {
                        groups.add(group)
                        group = TaskList.Item.Workout.ExerciseGroup(block.title, block.description, mutableListOf(workoutExercise))
                    }
                }
            }

        }
        // The final group is added even when empty, so a workout with no blocks yields a single
        // header with a null title.
        groups.add(group)
        groups.forEach { currentGroup ->
            items.add(WorkoutListItem.HeaderItem(currentGroup.title))
            currentGroup.exercises.forEach { exercise ->
                items.add(exercise.toExerciseItem())
            }
        }
        // Keep only the first item for each title
        val set = hashSetOf<Any?>()
        val distinctList = mutableListOf<WorkoutListItem>()
        for (e in items) {
            // Headers and rows share one seen-set, so an item is dropped whenever any earlier
            // header or row had the same itemTitle.
            if (set.add(e.itemTitle)) {
                distinctList.add(e)
            }
        }
        return distinctList.toMutableList()
    }

    /**
     * ("3", "10") gives "3 x 10", (null, "10") gives "10", and both null give an empty string.
     */
    fun getSize(set: String?, rep: String?): String {
        return if (set == null) {
            if (rep == null)
                ""
            else
                "$rep"
        } else {
            "$set x $rep"
        }
    }
}
