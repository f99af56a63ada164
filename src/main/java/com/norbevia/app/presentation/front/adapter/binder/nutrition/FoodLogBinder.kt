/*
 * Binds one food log row by copying the item's name and serving text into the two TextViews of the
 * nutrition food log layout.
 */
package com.norbevia.app.presentation.front.adapter.binder.nutrition

import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.nutrition.FoodLogItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class FoodLogBinder : BaseAdapterBinder<FoodLogItem>(
    FoodLogItem::class,
    R.layout.item_nutrition_food_log
) {

    override fun onBind(view: View, position: Int, item: FoodLogItem) {

        view.findViewById<TextView>(R.id.food_name).text = item.name
        // The serving is shown as given, with no formatting.
        view.findViewById<TextView>(R.id.amount).text = item.serving

    }

}
