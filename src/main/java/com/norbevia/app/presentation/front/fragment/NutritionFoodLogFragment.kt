/*
 * Gets its rows from a local broadcast instead of from the presenter. The receiver is registered
 * for the "foodLogBroadcast" action in onCreated and removed in onDestroying, so updates arrive
 * only in between. Each broadcast carries a serialized FoodLogList under "foodLog", and its items
 * replace the adapter's whole list. The presenter is subscribed and unsubscribed at the same two
 * points.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.NutritionFoodlogFragmentBinding
import com.norbevia.app.domain.presentation.nutrition.FoodLogList
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogView
import com.norbevia.app.presentation.front.adapter.binder.nutrition.FoodLogBinder
import com.norbevia.app.presentation.front.adapter.binder.nutrition.FoodLogHeaderBinder
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter
import org.koin.android.ext.android.inject

/**
 * The food log tab: the day's foods under their column header, as the nutrition screen broadcasts
 * them after each load.
 */
class NutritionFoodLogFragment : BaseFragment<NutritionFoodlogFragmentBinding>(), NutritionFoodLogView {

    private val presenter: NutritionFoodLogPresenter by inject()

    /**
     * Items are typed Any so that header rows and food rows can share one list, each handled by
     * one of the two binders.
     */
    private val adapter = object : BinderAdapter<Any>(FoodLogHeaderBinder(), FoodLogBinder()) {}

    override fun getFragmentLayout(): Int = R.layout.nutrition_foodlog_fragment

    override fun onCreated() {
        presenter.subscribe(this)
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = adapter
        LocalBroadcastManager.getInstance(mContext).registerReceiver(foodLogReceiver, IntentFilter("foodLogBroadcast"))
    }

    override fun onDestroying() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(foodLogReceiver)
        presenter.unsubscribe(this)
    }

    /**
     * As a property this receiver is built when the fragment is constructed, so it already exists
     * when onCreated registers it.
     */
    private val foodLogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a FoodLogList under "foodLog" is ignored and leaves the current
            // list in place.
            val list = intent.getSerializableExtra("foodLog") as FoodLogList? ?: return
            // The update is posted to the UI thread; if the fragment has no activity at that
            // moment, the update is dropped.
            activity?.runOnUiThread { adapter.setItems(list.items) }
        }
    }
}
