package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.presentation.front.adapter.binder.exercise.ExerciseHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.exercise.ExerciseItemBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

/** A workout's exercises grouped under their block headers. */
class WorkoutListAdapter : BinderAdapter<WorkoutListItem>(
    ExerciseHeaderBinder(),
    ExerciseItemBinder()
)
