/*
 * Contract for the nutrition screen: the view says whether the viewer is the client and names the
 * client, emits reload and day-click events, and is told which content to present along with the
 * data for it.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.NutritionClient
import io.reactivex.Observable

interface NutritionView : View {
    val isClient: Boolean
    val client: NutritionClient
    val reloadTrigger: Observable<Unit>
    val dayClickTrigger: Observable<CalendarDay>

    fun presentMainContent()
    fun presentTopBar()
    fun presentConnectionScreen()
    fun presentData(nutritionSummary: NutritionInfo?, list: FoodLogList)
}
