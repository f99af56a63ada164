/*
 * Binds the column header of the food log. It reuses the same row layout as the food entries, but
 * restyles both text fields as bold, upper-cased titles in the header color.
 */
package com.norbevia.app.presentation.front.adapter.binder.nutrition

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.nutrition.FoodLogHeader
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getResourceColor

class FoodLogHeaderBinder : BaseAdapterBinder<FoodLogHeader>(
    FoodLogHeader::class,
    R.layout.item_nutrition_food_log
) {

    override fun onBind(view: View, position: Int, item: FoodLogHeader) {

        view.findViewById<TextView>(R.id.food_name).apply {
            // A null field leaves the text null, which TextView shows as empty; toUpperCase
            // without arguments uses the default locale.
            text = item.firstField?.toUpperCase()
            setTextColor(view.context.getResourceColor(R.color.nutrition_header_title_color))
            typeface = Typeface.DEFAULT_BOLD
        }
        // The second field is styled the same way as the first.
        view.findViewById<TextView>(R.id.amount).apply {
            text = item.secondField?.toUpperCase()
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(view.context.getResourceColor(R.color.nutrition_header_title_color))
        }

    }

}
