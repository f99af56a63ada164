/*
 * Nutrition summaries where every list, element and field may be null; macro and target amounts
 * arrive as strings, and foods are nested inside summary items.
 */
package com.norbevia.app.data.api.dto.model

data class NutritionSummaryListDTO(val result: List<Result?>?) {
    data class Result(
        val macro: Macro?,
        val member_nutrition_target: Macro?,
        val nutrition_summary_items: List<Item?>?
    )

    data class Macro(val protein: String?, val fat: String?, val total_carbs: String?, val kcal: String?)

    data class Item(val nutrition_summary_foods: List<Food?>?)

    data class Food(val name: String?, val serving: String?)
}
