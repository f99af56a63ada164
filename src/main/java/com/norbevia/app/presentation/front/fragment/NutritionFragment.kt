/*
 * Hosts the nutrition screen for one client: it reads the client from the fragment arguments,
 * subscribes itself to the presenter, and puts a macros tab and a food log tab into one container,
 * showing only the selected tab's fragment after a tab change. The presenter drives it through the
 * view callbacks. It switches between a connect-app placeholder and the main content, and hands
 * over data, which goes out as a local broadcast for the tab fragments to pick up. Each resume
 * emits on reloadTrigger, and each calendar day tap goes into dayClickTrigger.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.transaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityNutritionBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.nutrition.FoodLogList
import com.norbevia.app.domain.presentation.nutrition.NutritionPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.NutritionClient
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.ConnectAppActivity
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.util.NoSuchElementException

class NutritionFragment: BaseFragment<ActivityNutritionBinding>(), NutritionView {

    /**
     * Emits once per onResume and has no replay, so only subscribers present at that moment see
     * it.
     */
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()

    private val presenter: NutritionPresenter by inject()
    /**
     * A BehaviorSubject keeps the last tapped day, so a subscriber that arrives later still gets
     * the current selection.
     */
    override val dayClickTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()

    /**
     * Read lazily on first access. A missing arguments bundle fails with a NullPointerException,
     * and a bundle the serializer cannot turn into a NutritionClient fails with
     * NoSuchElementException.
     */
    override val client: NutritionClient by lazy {
        arguments!!.let { NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(it, NutritionClient::class) } ?: throw NoSuchElementException()
    }


    /**
     * Evaluated once when the fragment is constructed, not on every access.
     */
    override val isClient: Boolean = NorbeViaApplication.instance.isClient()

    override fun getFragmentLayout(): Int = R.layout.activity_nutrition

    /**
     * Lazy, so the same two fragment instances are added once and afterwards only hidden or shown,
     * keeping their state across tab switches.
     */
    private val tabFragments: Map<Int, Fragment> by lazy { createTabFragments() }

    override fun onCreated() {
        presenter.onSubscribed(this)
        binding.toolbarBack.setOnClickListener { activity?.onBackPressed() }
        // Both tab fragments are added to the same container in one transaction.
        fragmentManager?.transaction {
            tabFragments.values.forEach { add(R.id.nutritionContainerFragment, it) }
        }
        // A tab position with no entry in the map is ignored; otherwise every other tab fragment
        // is hidden before the selected one is shown.
        binding.tabs.addTabChangedListener { tab ->
            val fragment = tabFragments[tab.position] ?: return@addTabChangedListener
            fragmentManager?.transaction {
                tabFragments.values.filter { it != fragment }.forEach { hide(it) }
                show(fragment)
            }
        }
        // Forwards each tapped day into dayClickTrigger for the presenter.
        binding.cvDatesView.dayListener = dayClickTrigger::onNext
        binding.cvDatesView.changeRangeTrigger.onNext(CalendarView.Range(null, CalendarDay { }))
    }

    /**
     * Opens ConnectAppActivity with an empty parameter list written into the intent; does nothing
     * while the fragment has no activity.
     */
    private fun presentConnectedApps() {
        activity?.run {
            startActivity(NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(Intent(this, ConnectAppActivity::class.java), listOf()))
        }
    }

    override fun onDestroying() { presenter.unsubscribe(this) }

    override fun presentConnectionScreen() {
        binding.notConnectedPlaceholder.visibility = View.VISIBLE
        binding.connectNutritionData.setOnClickListener { presentConnectedApps() }
    }

    override fun presentMainContent() {
        binding.notConnectedPlaceholder.visibility = View.GONE
        binding.nutritionMain.visibility = View.VISIBLE
    }

    override fun presentData(nutritionSummary: NutritionInfo?, list: FoodLogList) {
        // Hands the data to the tab fragments through a local broadcast on the foodLogBroadcast
        // action, where NutritionMacrosFragment reads the nutritionSummary extra; nothing is sent
        // while the fragment has no context.
        Intent("foodLogBroadcast").let {
            it.putExtra("nutritionSummary", nutritionSummary)
            it.putExtra("foodLog", list)
            context?.run { LocalBroadcastManager.getInstance(this).sendBroadcast(it) }
        }
    }

    override fun presentTopBar() {
        binding.topBarView.visibility = View.VISIBLE
        binding.toolbarClient.visibility = View.GONE
        // The back action given to the top bar finishes the whole activity rather than just
        // leaving this fragment.
        binding.topBarView.configure(
            activity?.window
        ) { activity?.finish() }

    }

    /** Tab position to its fragment, in the order of the layout's tabs. */
    private fun createTabFragments(): Map<Int, Fragment> = mapOf(0 to NutritionMacrosFragment(), 1 to NutritionFoodLogFragment())

    override fun onResume() {
        super.onResume()
        // Triggers a reload every time the screen comes back to the foreground, including the
        // first time it is shown.
        reloadTrigger.onNext(Unit)
    }
}
