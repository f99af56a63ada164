package com.norbevia.app.data.api.mapper

import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskStatus

/**
 * A workout is done once completed; until then it stays to do.
 */
class WorkoutStatusMapper : Mapper<Boolean?, TaskStatus> {
    /**
     * Both false and null give UNKNOWN; only true gives DONE.
     */
    override fun Boolean?.map() = if (this == true) TaskStatus.DONE else TaskStatus.UNKNOWN
}

fun newWorkoutStatusMapper() = WorkoutStatusMapper()
