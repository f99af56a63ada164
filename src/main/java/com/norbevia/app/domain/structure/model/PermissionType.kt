/*
 * Three permission kinds: communities, workouts and nutrition.
 */
package com.norbevia.app.domain.structure.model

enum class PermissionType { communities, workouts, nutrition }
