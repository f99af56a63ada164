/*
 * Loads one workout, with its status and blocks, for a given user. It asks the server for that
 * user's workouts from 2000-01-01 through today, then keeps only the workout whose id matches the
 * request. That workout is rebuilt as a TaskList.Item.Workout.
 */
package com.norbevia.app.data.operation.workout

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.BlockMapper
import com.norbevia.app.data.api.mapper.WorkoutStatusMapper
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.WorkoutHistoryRequest

import io.reactivex.Observable

import java.util.Date

class GetWorkoutHistory(private val client: HttpClient) : Operation<WorkoutHistoryRequest, TaskList.Item.Workout> {
    override operator fun invoke(input: WorkoutHistoryRequest): Observable<TaskList.Item.Workout> {
        return client
            .postObject(
                url = "/api/users/current-logged/get_workouts?user_id=${input.userId}&startDate=2000-01-01&endDate=${ApiDates.formatDayMonthYear(Date())}",
                body = String()
            )
            .asObject(TaskListDTO::class)
            .map { response ->
                return@map response.workouts.first { it.id == input.workoutId.toInt() }.run {
                    // day is copied from the request rather than the response, and the numeric id
                    // is turned back into a String.
                    TaskList.Item.Workout(
                        workoutId = id.toString(),
                        title = title,
                        status = complete.map(workoutStatusMapper),
                        day = input.day,
                        description = description,
                        client_program_workout_blocks = client_program_workout_blocks.map(blockMapper)
                    )
                }
            }
    }

    /**
     * Each mapper is built once per instance on first use and reused on later calls.
     */
    private val workoutStatusMapper by lazy { WorkoutStatusMapper() }
    private val blockMapper by lazy { BlockMapper() }
}
