/*
 * Serializable nutrition summary, target and food log items; each part is optional and defaults to
 * null.
 */
package com.norbevia.app.domain.structure.model

import com.norbevia.app.domain.presentation.nutrition.FoodLogItem
import java.io.Serializable

data class NutritionInfo(
    val summary: NutritionSummary? = null,
    val target: NutritionTarget? = null,
    val foodLog: List<FoodLogItem>? = null
) : Serializable
