/*
 * Lesson list entry; favorite may be missing, unlike the other fields.
 */
package com.norbevia.app.data.api.dto.model

data class LessonListItemDTO(
    val id: String,
    val title: String,
    val favorite: Boolean?,
    val lessonFirstOccurrenceInActiveProgram: String
)
