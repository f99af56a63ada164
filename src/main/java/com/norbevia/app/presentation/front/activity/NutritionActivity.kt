/*
 * Shows a nutrition screen for one client, taken from the launching intent, with two tab fragments
 * sharing one container and a calendar strip above them. The injected presenter gets this view in
 * onCreated. A day tap emits into dayClickTrigger, and every onResume emits into reloadTrigger.
 * presentConnectionScreen and presentMainContent toggle between the placeholder and the main
 * layout. Data passed to presentData goes out as a local broadcast rather than to the fragments
 * directly, so they must listen for it.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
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
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.NutritionFoodLogFragment
import com.norbevia.app.presentation.front.fragment.NutritionMacrosFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import java.util.Calendar
import org.koin.android.ext.android.inject

class NutritionActivity : BaseActivity<ActivityNutritionBinding>(), NutritionView {

    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    private val presenter: NutritionPresenter by inject()
    override val dayClickTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()
    /**
     * Read lazily from the launching intent on first access; if the intent carries no client, that
     * access throws NoSuchElementException.
     */
    override val client: NutritionClient by lazy {
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, NutritionClient::class) ?: throw NoSuchElementException()
    }

    /**
     * Copied from the application once, when the activity is constructed, so a later change to the
     * application's flag is not seen here.
     */
    override val isClient = NorbeViaApplication.instance.isClient
    private val tabFragments: Map<Int, Fragment> by lazy { buildTabFragments() }

    override fun onCreated() {
        presenter.onSubscribed(this)
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // All tab fragments are added to one container up front, so switching tabs only hides and
        // shows them and each keeps its state; those restored with a recreated activity stay.
        supportFragmentManager.beginTransaction()
            .apply {
                tabFragments.forEach {
                    if (!it.value.isAdded) add(R.id.nutritionContainerFragment, it.value, "${it.key}")
                }
            }
            .commit()

        binding.tabs.addTabChangedListener {
            // A position with no fragment in the map, e.g. a third tab added to the layout, is
            // ignored and the current fragment stays shown.
            val fragment = tabFragments[it.position] ?: return@addTabChangedListener
            supportFragmentManager.beginTransaction()
                .apply {
                    // Every other fragment is hidden before the chosen one is shown, so only the
                    // selected tab's fragment is visible after the commit.
                    tabFragments.values.filterNot { it == fragment }.forEach { hide(it) }
                    show(fragment)
                }
                .commit()
        }

        binding.cvDatesView.dayListener = dayClickTrigger::onNext
        // Sets the calendar's range with no start day and an end day built by applying
        // defaultDayCallback.
        binding.cvDatesView.changeRangeTrigger.onNext(CalendarView.Range(null, CalendarDay(defaultDayCallback())))
    }

    private fun presentConnectedApps() {
        val serializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
        // Passes an empty parameter list to ConnectAppActivity through the same serializer that
        // reads the client from this activity's intent.
        startActivity(serializer.write(Intent(this, ConnectAppActivity::class.java), emptyList()))
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun presentConnectionScreen() {
        binding.notConnectedPlaceholder.visibility = View.VISIBLE
        binding.nutritionMain.visibility = View.GONE
        // The click listener is set each time this runs; a later call replaces it rather than
        // adding a second one.
        binding.connectNutritionData.setOnClickListener {
            presentConnectedApps()
        }
    }

    override fun presentMainContent() {
        binding.notConnectedPlaceholder.visibility = View.GONE
        binding.nutritionMain.visibility = View.VISIBLE
    }

    override fun presentTopBar() {
    }

    override fun presentData(nutritionSummary: NutritionInfo?, list: FoodLogList) {
        // Receivers must register for this exact action string and read these two extra keys;
        // LocalBroadcastManager delivers nothing if none is registered.
        val intent = Intent("foodLogBroadcast")
        // Both values must be Serializable or these casts throw ClassCastException; a null summary
        // passes as a null extra.
        intent.putExtra("nutritionSummary", nutritionSummary as Serializable?)
        intent.putExtra("foodLog", list as Serializable)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun getActivityLayout(): Int {
        return R.layout.activity_nutrition
    }

    /** Tab position (also the fragment's tag, so restored ones are reused) to its fragment, in the order of the layout's tabs. */
    private fun buildTabFragments(): Map<Int, Fragment> = mapOf(
        0 to (supportFragmentManager.findFragmentByTag("0") ?: NutritionMacrosFragment()),
        1 to (supportFragmentManager.findFragmentByTag("1") ?: NutritionFoodLogFragment()))

    /** The last day the calendar offers: today. */
    private fun defaultDayCallback(): Calendar.() -> Unit = { }

    override fun onResume() {
        super.onResume()
        // Emits on every resume, including the first one after creation; a PublishSubject does not
        // replay, so only observers already subscribed receive it.
        reloadTrigger.onNext(Unit)
    }
}
