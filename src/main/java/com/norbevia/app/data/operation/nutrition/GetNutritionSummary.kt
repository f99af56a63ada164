/*
 * Requests a client's nutrition summaries over a date window, parses them as
 * NutritionSummaryListDTO and maps them through NutritionSummaryMapper into one NutritionInfo.
 */
package com.norbevia.app.data.operation.nutrition

import com.norbevia.app.data.api.dto.model.NutritionSummaryListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.NutritionSummaryMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.GetNutritionSummariesRequest
import io.reactivex.Observable

/**
 * Loads a client's logged food and macros, with their targets, between two timestamps.
 */
class GetNutritionSummary(private val client: HttpClient) : Operation<GetNutritionSummariesRequest, NutritionInfo> {

    /**
     * clientId, startDate and endDate are inserted into the query string in their plain string
     * form; e.g. id 7 with start S and end E gives ...?user_id=7&startDate=S&endDate=E.
     */
    override fun invoke(input: GetNutritionSummariesRequest): Observable<NutritionInfo> =
        client.get("/api/users/current-logged/nutrition_summaries?user_id=${input.clientId}&startDate=${input.startDate}&endDate=${input.endDate}")
            .asObject(NutritionSummaryListDTO::class)
            .map(NutritionSummaryMapper())
}
