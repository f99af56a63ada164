/*
 * Shows the calorie and macronutrient summary for the nutrition screen as a donut pie chart and a
 * chart comparing actual values with targets. It gets its data only through a local broadcast on
 * the foodLogBroadcast action, whose receiver is registered when the view is created and
 * unregistered when it is destroyed. Each broadcast's nutritionSummary extra is handed to
 * presentSummary on the UI thread. presentSummary either shows a placeholder or rebuilds both
 * charts from the summary and its targets.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbevia.app.R
import com.norbevia.app.databinding.NutritionMacrosFragmentBinding
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogView
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.model.NutritionSummary
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.koin.android.ext.android.inject

class NutritionMacrosFragment : BaseFragment<NutritionMacrosFragmentBinding>(), NutritionFoodLogView, OnChartValueSelectedListener {

    private val presenter: NutritionFoodLogPresenter by inject()

    override fun getFragmentLayout(): Int = R.layout.nutrition_macros_fragment

    override fun onCreated() {
        presenter.onSubscribed(this)
        setupPieChart(binding.pieChart)
        // If there is no context at this point, the receiver is not registered and no summaries
        // arrive.
        context?.let {
            val filter = IntentFilter("foodLogBroadcast")
            // Registered in onCreated and unregistered in onDestroying.
            LocalBroadcastManager.getInstance(it).registerReceiver(nutritionMacrosReceiver, filter)
        }
    }

    /**
     * Must unregister the same receiver instance that onCreated registered.
     */
    override fun onDestroying() { LocalBroadcastManager.getInstance(mContext).unregisterReceiver(nutritionMacrosReceiver) }

    /**
     * Kept as one field so registering and unregistering use the same object. A broadcast that
     * arrives while the fragment has no activity is dropped, because runOnUiThread is only reached
     * through activity.
     */
    private val nutritionMacrosReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra becomes null, which presentSummary shows as the placeholder.
            val data = intent.getSerializableExtra("nutritionSummary") as NutritionInfo?
            activity?.runOnUiThread {
                presentSummary(data)
            }
        }
    }

    /**
     * Configures the chart once; presentPieChart later only replaces its data and center text.
     */
    private fun setupPieChart(chart: PieChart) {
        with(chart) {
            // With percent values on, each slice is drawn as its share of the sum of all entries,
            // so the entries need not add up to exactly one.
            setUsePercentValues(true)
            description.isEnabled = false
            setExtraOffsets(5f, 10f, 5f, 5f)

            dragDecelerationFrictionCoef = 0.95f

            isDrawHoleEnabled = true
            setHoleColor(Color.WHITE)
            // A 70 percent hole leaves a ring with room for the kcal total drawn as center text.
            holeRadius = 70f

            setDrawCenterText(true)

            setOnChartValueSelectedListener(this@NutritionMacrosFragment)

            setEntryLabelColor(Color.BLACK)
            setEntryLabelTextSize(12f)
            legend.isEnabled = false
        }
    }

    fun presentSummary(nutritionSummary: NutritionInfo?) {
        // Only a null summary selects the placeholder. A summary whose target is null still shows
        // the charts and passes null targets to the update.
        when (nutritionSummary?.summary) {
            null -> {
                binding.nutritionChart.visibility = View.GONE
                binding.pieChart.visibility = View.GONE
                binding.placeholder.visibility = View.VISIBLE
            }
            else -> {
                presentPieChart(nutritionSummary?.summary)
                with(binding.nutritionChart) {
                    // Values go in as actual and target pairs, in the order protein, carbs, fat,
                    // kcal.
                    update(
                        nutritionSummary?.summary?.protein, nutritionSummary?.target?.protein,
                        nutritionSummary?.summary?.carbs, nutritionSummary?.target?.carbs,
                        nutritionSummary?.summary?.fat, nutritionSummary?.target?.fat,
                        nutritionSummary?.summary?.kcal, nutritionSummary?.target?.kcal,
                        )
                }
                binding.nutritionChart.visibility = View.VISIBLE
                binding.pieChart.visibility = View.VISIBLE
                binding.placeholder.visibility = View.GONE
            }
        }
    }

    private fun presentPieChart(nutritionSummary: NutritionSummary?) {
        with(binding.pieChart) {
            val entries = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()
            val totalKcal = nutritionSummary?.kcal?.toFloat()

            // Entries and colors are added in pairs, so the i-th color always belongs to the i-th
            // slice; a null macro adds neither. If the context or kcal is null, the chart gets an
            // empty data set.
            this@NutritionMacrosFragment.context?.let { ctx ->
                if (totalKcal != null) {
                    // share of calories: 9 kcal per gram of fat, 4 per gram of protein and carbs
                    nutritionSummary?.fat?.let {
                        // For example, 20 g fat, 50 g protein and 100 g carbs at 780 kcal give
                        // 180/780 ≈ 0.23, 200/780 ≈ 0.26 and 400/780 ≈ 0.51.
                        entries.add(PieEntry(it.toFloat() * 9 / totalKcal))
                        colors.add(ctx.getResourceColor(R.color.fats))
                    }
                    nutritionSummary?.protein?.let {
                        entries.add(PieEntry(it.toFloat() * 4 / totalKcal))
                        colors.add(ctx.getResourceColor(R.color.protein))
                    }
                    nutritionSummary?.carbs?.let {
                        entries.add(PieEntry(it.toFloat() * 4 / totalKcal))
                        colors.add(ctx.getResourceColor(R.color.carbs))
                    }
                }
            }
            val dataSet = PieDataSet(entries, "").apply {
                setDrawIcons(false)
                sliceSpace = 2f

                selectionShift = 5f
                setColors(colors)
            }
            val pieData = PieData(dataSet).apply {
                setValueFormatter(PercentFormatter())
                setValueTextSize(0f)
                setValueTextColor(Color.WHITE)
            }

            data = pieData
            // Clears any slice still highlighted from the previous data.
            highlightValues(null)

            val kcal = nutritionSummary?.kcal
            setCenterTextSize(this@NutritionMacrosFragment.resources.getDimension(R.dimen.text_xsmall))
            // The center text is the kcal total in bold, with a small grey kcal label on the line
            // below, parsed from HTML.
            setCenterText(Html.fromHtml("<b>${kcal}</b><br><span style=\"color:#9CA3AF; font-size:8sp\">kcal</span>"))
            // Redraws the chart with the new data and center text.
            invalidate()
        }
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) { }

    override fun onNothingSelected() { }
}
