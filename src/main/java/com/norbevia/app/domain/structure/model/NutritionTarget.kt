/*
 * Serializable protein, carbs, fat and kcal targets, each kept as nullable text.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class NutritionTarget(val protein: String?, val carbs: String?, val fat: String?, val kcal: String?) : Serializable
