/*
 * Builds nutrition info from the first entry of a summary response. Its macros become the summary
 * and its member target becomes the target, while the foods of all its summary items are flattened
 * into one food log. An empty or null result gives a default NutritionInfo, and later entries are
 * ignored.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.NutritionSummaryListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.presentation.nutrition.FoodLogItem
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.model.NutritionSummary
import com.norbevia.app.domain.structure.model.NutritionTarget

class NutritionSummaryMapper: Mapper<NutritionSummaryListDTO, NutritionInfo> {
    override fun NutritionSummaryListDTO.map(): NutritionInfo {
        val result = this.result

        if (result.isNullOrEmpty()) {
            return NutritionInfo()
        }
        else {
            // first() can itself be null, so every following read uses safe calls and fields stay
            // null instead of failing.
            val firstResult = result.first()
            val nutritionSummaryResult = firstResult?.macro
            val nutritionSummaryTarget = firstResult?.member_nutrition_target
            val nutritionSummaryItems = firstResult?.nutrition_summary_items

            // total_carbs feeds carbs in both summary and target.
            val nutrition = NutritionSummary(
                protein = nutritionSummaryResult?.protein,
                fat = nutritionSummaryResult?.fat,
                carbs = nutritionSummaryResult?.total_carbs,
                kcal = nutritionSummaryResult?.kcal
            )
            val nutritionTarget = NutritionTarget(
                protein = nutritionSummaryTarget?.protein,
                fat = nutritionSummaryTarget?.fat,
                carbs = nutritionSummaryTarget?.total_carbs,
                kcal = nutritionSummaryTarget?.kcal
            )
            val nutritionItems = mutableListOf<FoodLogItem>()

            // Null summary items are skipped, but a null food still adds a FoodLogItem with null
            // name and serving.
            nutritionSummaryItems?.forEach{
                it?.nutrition_summary_foods?.forEach {
                    item ->
                    nutritionItems.add(
                        FoodLogItem(
                            name = item?.name,
                            serving = item?.serving
                        )
                    )
                }
            }

            return NutritionInfo(
                summary = nutrition,
                target = nutritionTarget,
                foodLog = nutritionItems
            )
        }

    }
}
