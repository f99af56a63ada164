/*
 * Draws four horizontal bars for protein, carbs, fats and calories, each sized by its value
 * divided by its goal, against marker lines labelled 50, 75, 100 and 125 percent. onCreated places
 * the markers using the screen width and then fills the bars with initial values. update sends
 * each non-null value to setupChartItem, which sets the bar width, the percent and value texts,
 * and a darker segment for anything past 100%. Markers and bars both start from a base of 70% of
 * the screen width, so a 100% bar is exactly that base width.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norbevia.app.R
import com.norbevia.app.databinding.MacrosDiagramViewBinding
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.util.DimensionUtil
import com.norbevia.app.presentation.util.extension.getResourceColor

class NutritionMacrosView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<MacrosDiagramViewBinding>(context, attrs, defStyleAttr) {

    override val layoutId: Int = R.layout.macros_diagram_view
    private val dimensions = DimensionUtil()

    private val defaultUnit = "g"

    override fun onCreated() {
        viewBinding.halfDivider.label.text = "50%"
        viewBinding.mediumDivider.label.text = "75%"
        viewBinding.fullDivider.label.text = "100%"
        viewBinding.plusFullDivider.label.text = "125%"

        // This is the width that a 100% bar gets in setupChartItem (screen width × 0.7). On a 1000
        // px screen it is 700 px.
        val viewWidth: Int = (dimensions.getScreenRectPx().width() * 0.70).toInt()


        // Setup the indicator in relation of the view divisions
        setupIndicator(viewBinding.halfDivider.root, (viewWidth / 2) + (0.045 * viewWidth).toInt())
        // With a 700 px base, the 50% marker is 350 + 31 = 381 px wide and the 75% marker is 525 +
        // 31 = 556 px.
        setupIndicator(viewBinding.mediumDivider.root,  (0.75 * viewWidth).toInt() +  (0.045 * viewWidth).toInt())
        // With a 700 px base, the 100% marker is 700 + 23 = 723 px and the 125% marker is 875 + 23
        // = 898 px. These offsets are smaller than the 31 px used for the lower markers.
        setupIndicator(viewBinding.fullDivider.root, viewWidth + (0.034 * viewWidth).toInt())
        setupIndicator(viewBinding.plusFullDivider.root,  (1.25 * viewWidth + (0.034 * viewWidth).toInt()).toInt())

        // Each value is divided by a goal of 1, giving 50%, 75%, 100% and 125%. That puts each bar
        // at one of the four markers.
        update("0.5", "1", "0.75","1","1.0","1","1.25","1")
    }

    /**
     * Values and goals arrive as strings and are parsed with toFloat, so text that is not a number
     * throws NumberFormatException. A null value skips its bar completely and leaves whatever it
     * showed before. Calories are drawn with no unit.
     */
    fun update(protein: String?, proteinGoal: String? ,carbs: String?,carbsGoal: String?, fats: String?, fatsGoal: String?,calories: String?, caloriesGoal: String?) {
        ///update graphic protein
        protein?.let { entry ->
                setupChartItem(viewBinding.protein.root, defaultUnit,context.getResourceColor(R.color.protein),
                context.getResourceColor(R.color.proteinDark), context?.getText(R.string.nutrition_diagram_protein).toString(),protein.toFloat(),proteinGoal)

        }

        ///update graphic carbs
        carbs?.let{ entry->

                setupChartItem(viewBinding.carbs.root, defaultUnit,context.getResourceColor(R.color.carbs),
                    context.getResourceColor(R.color.carbsDark), context?.getText(R.string.nutrition_diagram_carbs).toString(),carbs.toFloat(),carbsGoal)

        }

        ///update graphic fats
        fats?.let { entry ->

                setupChartItem(viewBinding.fats.root, defaultUnit,context.getResourceColor(R.color.fats),
                    context.getResourceColor(R.color.fatsDark), context?.getText(R.string.nutrition_diagram_fats).toString(),fats.toFloat(),fatsGoal)

        }

        ///update graphic calories
        calories?.let{ entry->
                setupChartItem(viewBinding.calories.root, "",context.getResourceColor(R.color.calories),
                    context.getResourceColor(R.color.caloriesDark), context?.getText(R.string.nutrition_diagram_calories).toString(),calories.toFloat(),caloriesGoal)

        }

    }

    /**
     * With a null goal the percentage stays 0, so the bar width is 0 and the percentage and value
     * texts are left untouched. A goal of 0 (none set) also counts as 0%.
     */
    private fun setupChartItem(
        view: View,
        unit: String,
        color: Int,
        darkColor: Int, label: String, currentValue: Float, goal: String?
    ) {
        // This is the full screen width, not the 70% base. The factor 0.7 is applied below.
        val viewWidth: Int = dimensions.getScreenRectPx().width()
        val layoutParamsInitial = view.findViewById<ConstraintLayout>(R.id.linearLayout3).layoutParams
        view.findViewById<TextView>(R.id.label).text = label
        var percentage = 0f
        goal?.let {
            // A goal of "0" would divide by zero (an infinite or NaN percentage, drawn at the
            // cap), so it leaves the percentage at 0.
            if (goal.toFloat() != 0f) percentage = currentValue / goal.toFloat()
            // The text truncates, so 0.999 shows "99%". A goal of 2 with a value of 1.5 gives 0.75
            // and shows "75%".
            view.findViewById<TextView>(R.id.percentual).text = "${(percentage * 100).toInt()}%"
            view.findViewById<TextView>(R.id.percentual).setTextColor(color)
            // currentValue is a Float, so a value of 30 prints as "30.0/100 g".
            var text = "${currentValue}/${goal} ${unit}"
            // At 40% or below the bar is too short to hold the text, so it is shown beside the bar
            // in the bar color. Above 40% it is placed inside the bar.
            if( (percentage * 100).toInt() <= 40 ){
                view.findViewById<TextView>(R.id.sideValue).text =  text
                view.findViewById<TextView>(R.id.sideValue).setTextColor(color)
                view.findViewById<TextView>(R.id.value).visibility = View.GONE
                view.findViewById<TextView>(R.id.sideValue).visibility = View.VISIBLE
            }else{
                view.findViewById<TextView>(R.id.value).text =  text
                view.findViewById<TextView>(R.id.sideValue).visibility = View.GONE
                view.findViewById<TextView>(R.id.value).visibility = View.VISIBLE
            }
        }

        val width: Int
        // The bar grows in proportion to the percentage up to 125% and then stays at that length.
        // On a 1000 px screen, 110% gives 770 px and anything over 125% gives 875 px.
        if (percentage <= 1.25){
            width = (viewWidth * 0.7 * percentage).toInt()
        }else{
            width = (viewWidth * 0.7 * 1.25).toInt()
        }


        layoutParamsInitial.width = width
        view.findViewById<ConstraintLayout>(R.id.linearLayout3).layoutParams = layoutParamsInitial
        view.findViewById<ConstraintLayout>(R.id.linearLayout3).backgroundTintList = ColorStateList.valueOf(color)

        if (percentage * 100 > 100f){
            val internalLayoutParams = view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).layoutParams
            // The darker segment covers what lies past 0.68 of the screen. At 110% on a 1000 px
            // screen that is 770 − 680 = 90 px, and at the cap it is 195 px.
            internalLayoutParams.width = (width - (viewWidth * 0.68)).toInt()
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).layoutParams = internalLayoutParams
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).backgroundTintList = ColorStateList.valueOf(darkColor)
        }else{
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).visibility = View.GONE
        }

    }

    /**
     * Replaces the view's layout width with the given pixel value. Assigning layoutParams back to
     * the view makes it lay itself out again.
     */
    fun setupIndicator(view: View, width:Int){
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }


    override fun onDestroying() {
    }

}
