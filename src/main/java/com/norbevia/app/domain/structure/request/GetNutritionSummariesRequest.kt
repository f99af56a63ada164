/*
 * Client id plus start and end dates, kept as strings.
 */
package com.norbevia.app.domain.structure.request

data class GetNutritionSummariesRequest(val clientId: Int, val startDate: String, val endDate: String)
