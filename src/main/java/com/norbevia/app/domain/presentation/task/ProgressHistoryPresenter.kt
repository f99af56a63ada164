/*
 * Shows one progress item's history on a calendar. getHistory starts with the view's request and
 * redraws the title, day statuses and range on each item. When the calendar reports a new month,
 * that month is paired with the latest item, and a fresh item is fetched for it. The result is
 * pushed back into getHistory, which redraws the calendar.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressHistoryRequest
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class ProgressHistoryPresenter(
    private val getProgressHistoryOperation: Operation<GetProgressHistoryRequest, ProgressList.Item>
) : Presenter<ProgressHistoryView>() {

    override fun onSubscribed(view: ProgressHistoryView) {
        val getHistory = BehaviorSubject.createDefault(view.request)
        val changeMonth = BehaviorSubject.create<CalendarMonth>()

        // Moves the calendar to the second value of the request's range before any history is
        // drawn.
        view.calendar.changeMonthTrigger.onNext(view.request.range.second)
        view.calendar.monthListener = changeMonth::onNext

        getHistory.subscribe {
            view.displayTitle(view.request.title)

            // If two entries share a day, toMap keeps the later one's status.
            view.calendar.changeStatusesTrigger
                .onNext(CalendarView.Statuses(it.history.map { it.day to it.status }.toMap()))

            // The title and range are read from view.request, not from the emitted item, so only
            // the statuses change after a month switch.
            val (start, end) = view.request.range

            view.calendar.changeRangeTrigger.onNext(CalendarView.Range(start, end))
        }.disposedBy(view)

        // Because getHistory has a default value, every month change finds an item to pair with.
        changeMonth.withLatestFrom(getHistory).flatMap {
            val (month, item) = it

            getProgressHistoryOperation.invoke(
                GetProgressHistoryRequest(
                    item = item,
                    month = month,
                    origin = view.originRequest
                )
            ).runWith(view, true, true, true)
        }.subscribe {
            // Feeding the result back reruns the drawing subscriber above with the new history.
            getHistory.onNext(it)
        }.disposedBy(view)
    }
}
