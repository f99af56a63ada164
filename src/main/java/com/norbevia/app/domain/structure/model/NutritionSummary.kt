/*
 * Serializable protein, carbs, fat and kcal values, each kept as nullable text.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class NutritionSummary(val protein: String?, val carbs: String?, val fat: String?, val kcal: String?) : Serializable
