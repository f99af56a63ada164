/*
 * Builds the progress screen's rows from a progress list and a streak count, and handles entry
 * clicks and streak sharing. On subscription it decides whose data to load: for an impersonated
 * user it first reads the local profile and loads that client's data through a Coach request,
 * otherwise it uses the view's own requests. Each reload emission runs both load operations
 * together, converts the result with listToItems and prepareLastWeek, and passes the rows to
 * displayItems. The coachClient subject carries the loaded profile to the click handler, and every
 * subscription is registered through disposedBy against the view.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.Calendar

class ProgressPresenter(
        private val getProgressOperation: Operation<GetProgressRequest, ProgressList>,
        private val getStreaksOperation: Operation<GetStreaksRequest, Streaks>,
        private val fetchAndPersistStreaksImage: Operation<ShareMemberStreakRequest, DownloadedImage>,
        private val getLocalProfile: Operation<Unit, Client>
) : Presenter<ProgressView>() {

    override fun onSubscribed(view: ProgressView) {
        // Holds the impersonated client so the click handler can read it synchronously through
        // value; for other user types it never receives a value, so value stays null and clicks
        // fall back to view.request.
        val coachClient = BehaviorSubject.create<Client>()

        // For an impersonated user the reload subscription is only created once the profile has
        // emitted, so loading waits on getLocalProfile.
        if (view.userType == UserType.IMPERSONATED)
            disposedBy(
                getLocalProfile(Unit)
                        .runWith(view, true, true, true)
                        .map { client ->
                            view.configureImpersonate()
                            // The client is published before the refresh subscription starts, so
                            // history opened from rows of this load uses the same Coach request.
                            coachClient.onNext(client)
                            subscribeToRefreshProgress(view, GetProgressRequest.Coach(client.id), GetStreaksRequest(client.id))
                        }
                        .subscribe(),
                view
            )
        else
            subscribeToRefreshProgress(view, view.request, view.streaksRequest)

        // Opens history for the tapped entry's data, with a Coach request for the stored client id
        // when one exists, otherwise view.request.
        disposedBy(
                view
                        .entryClickTrigger
                        .map { it.data }
                        .subscribe { item ->
                            view.openHistory(item, coachClient.value?.id?.let { GetProgressRequest.Coach(it) } ?: view.request)
                        },
                view
        )

        // flatMap starts a separate fetch for each share tap, and any taps that overlap are
        // fetched at the same time.
        disposedBy(
                view
                        .shareStreaks
                        .flatMap { item ->
                            view.setLoading(true)
                            fetchAndPersistStreaksImage(
                                ShareMemberStreakRequest(
                                    userID = item.clientId
                                )
                            )
                                    .runWith(view, true, false, false)
                                    .map { image ->
                                        view.setLoading(false)
                                        // An image with a null path still clears loading but
                                        // shares nothing.
                                        image
                                                .path
                                                ?.let {
                                                    view.displayShareContent(
                                                        ContentToShare(
                                                            type = ContentType.IMAGE,
                                                            content = it
                                                        )
                                                    )
                                                }
                                        Unit
                                    }
                                    .doOnError { view.setLoading(false) }
                                    .handleWith(view)
                        }
                        .subscribe(),
                view
        )
    }


    /**
     * Each reloadTrigger emission creates a new combined load that is tied to the view rather than
     * to the trigger stream, so earlier loads are not cancelled by a later reload.
     */
    private fun subscribeToRefreshProgress(view: ProgressView, request: GetProgressRequest, streaksRequest: GetStreaksRequest) {
        disposedBy(
                view
                        .reloadTrigger
                        .map {
                            // combineLatest emits once both operations have emitted and again
                            // whenever either emits. A streak row goes first only for a result
                            // above zero: 5 gives Streak(5, userID) at index 0, while 0 or null
                            // adds no row.
                            disposedBy(
                                    Observables.combineLatest(getProgressOperation(request), getStreaksOperation(streaksRequest))
                                            .runWith(view, true, true, true)
                                            .map {
                                                (progress, streaks) ->
                                                listToItems(view, progress)
                                                        .also { items ->
                                                            streaks
                                                                    .result
                                                                    ?.takeIf { amount -> amount > 0 }
                                                                    ?.let { amount -> items.add(0, ProgressView.Item.Streak(amount, streaksRequest.userID)) }
                                                        }
                                            }
                                            .subscribe {
                                                view.displayItems(it)
                                            },
                                    view
                            )
                        }
                        .subscribe(),
                view
        )
    }

    /**
     * Groups entries by the month of their latest history day, newest month first. An item with
     * no history yet is grouped in the current month.
     */
    private fun listToItems(view: ProgressView, list: ProgressList): MutableList<ProgressView.Item> {
        // The month key is the maximum day in an item's history. Sorting ascending then reversing
        // puts the newest month first. Example: with the current month May and entries last active
        // in March and May, the output is May entries with lastWeek, then Header("March"), then
        // March entries with lastWeek null. The header text is the month name alone, so the same
        // month in different years shows the same text.
        return ArrayList<ProgressView.Item>()
                .also { items ->
                    // Items are grouped by the month of their latest history day, newest month first
                    list
                            .items
                            .groupBy { CalendarMonth(it.history.map { it.day }.maxOrNull() ?: CalendarDay.current()) }
                            .toList()
                            .sortedBy { it.first }
                            .reversed()
                            .forEach { (key, value) ->
                                val month = key.toCalendar().getDisplayName(Calendar.MONTH, Calendar.LONG, view.locale)
                                // Only the current month skips its header and gets the seven-day
                                // strip.
                                val isCurrentMonth = key == CalendarMonth.current()

                                if (!isCurrentMonth)
                                    items += ProgressView.Item.Header(month)

                                items.addAll(
                                        value.map {
                                            ProgressView.Item.Entry(
                                                    month = month,
                                                    data = it,
                                                    lastWeek = if (isCurrentMonth) prepareLastWeek(it) else null
                                            )
                                        }
                                )

                            }
                }
    }

    /**
     * Starts from today and steps back one day at a time for seven days, recording each day's
     * history status or null when there is none. The reversal then puts the oldest day first: with
     * today the 10th the result runs from the 4th to the 10th. "Today" comes from
     * Calendar.getInstance(), not from the view's calendar or time zone.
     */
    private fun prepareLastWeek(data: ProgressList.Item): List<ProgressView.Item.EntryDay> {
        val calendar = Calendar.getInstance()
        return ArrayList<ProgressView.Item.EntryDay>()
                .also { days ->
                    for (i in 0 until 7) {
                        val day = CalendarDay(calendar)
                        // find takes the first history entry for a day, so any later duplicate for
                        // that day is ignored.
                        val status = data.history.find { it.day == day }?.status
                        days.add(
                                ProgressView.Item.EntryDay(
                                        day = day,
                                        status = status
                                )
                        )
                        // Calendar.add handles month boundaries, so stepping back from the 1st
                        // gives the last day of the previous month.
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                    }
                }
                .reversed()
    }
}
