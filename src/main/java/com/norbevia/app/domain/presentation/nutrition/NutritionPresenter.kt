/*
 * Drives the nutrition screen: a client view checks connected apps to pick main content or a
 * connection screen, and a coach view shows content at once. Both paths pass a client id and a
 * calendar day to fetchNutritionSummary, which requests that day's summary and hands the view the
 * summary plus a food-log list. Every subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.ConnectedAppList
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.domain.structure.request.GetNutritionSummariesRequest

import io.reactivex.rxkotlin.Observables

import java.text.SimpleDateFormat
import java.util.Locale

class NutritionPresenter(
    val getConnectedAppsOperation: Operation<Unit, ConnectedAppList>,
    val getLocalProfile: Operation<Unit, Client>,
    val getNutritionSummaryOperation: Operation<GetNutritionSummariesRequest, NutritionInfo>,
    private val getConfigurationOperation: Operation<Unit, Configuration>
) : Presenter<NutritionView>() {

    override fun onSubscribed(view: NutritionView) {
      if (view.isClient) setupClient(view) else setupCoach(view)
    }

    private fun setupCoach(view: NutritionView) {
        view.presentMainContent()
        view.presentTopBar()

        // Each day click reads the local profile and fetches the summary for that profile's id;
        // the outer map is used only for this side effect.
        view.dayClickTrigger.map { day ->
            getLocalProfile(Unit).runWith(view, true, true, true).map {
                fetchNutritionSummary(view, it.id, day)
            }.subscribe().disposedBy(view)
        }.subscribe().disposedBy(view)
    }

    private fun setupClient(view: NutritionView) {
        // Each reload shows loading and re-reads connected apps, so a later reload can switch from
        // the connection screen to content.
        view.reloadTrigger.flatMap {
            view.setLoading(true)
            getConnectedAppsOperation(Unit).runWith(view, true, true, true)
        }.subscribe {
            view.setLoading(false)
            // Only the AppType.cronometer entry counts: a missing entry or one with connected
            // false shows the connection screen.
            val connectedApp = it.list.firstOrNull { it.app == AppType.cronometer.name }
            connectedApp?.apply {
                if(connected) view.presentMainContent() else view.presentConnectionScreen()
            } ?: view.presentConnectionScreen()
        }.disposedBy(view)

        // combineLatest waits for the configuration, a first day click and a first reload, then
        // refetches whenever any emits again, so a return (after connecting an app) reloads the day.
        // A configuration that cannot be read goes to the view's handler.
        Observables.combineLatest(getConfigurationOperation(Unit).runWith(view, false, false, true), view.dayClickTrigger, view.reloadTrigger).map {
            fetchNutritionSummary(view, it.first.id, it.second)
        }.subscribe().disposedBy(view)
    }

    private fun fetchNutritionSummary(
        view: NutritionView,
        clientId: String,
        calendarDay: CalendarDay
    ) {
        // The day is formatted in UTC with a literal Z, and the same string is passed twice so
        // both date arguments match.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZones.UTC
        val day = sdf.format(calendarDay.toDate(TimeZones.UTC))
        // clientId.toInt() throws NumberFormatException for a non-numeric id, before any request
        // is sent.
        getNutritionSummaryOperation(GetNutritionSummariesRequest(clientId.toInt(), day, day))
            .runWith(view, true, false, true)
            .subscribe {
                val list = mutableListOf<Any>()

                // A null summary or foodLog leaves the list empty, but presentData still runs;
                // otherwise a Food/Amount header row precedes the entries.
                if(it?.foodLog != null) {
                    list.add(FoodLogHeader("Food", "Amount"))
                    list.addAll(it.foodLog)
                }

                view.presentData(it, FoodLogList(list))
            }.disposedBy(view)
    }
}
