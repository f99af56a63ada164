/*
 * Task state: done, not done, or unknown.
 */
package com.norbevia.app.domain.structure.model

enum class TaskStatus { DONE, UNDONE, UNKNOWN }
