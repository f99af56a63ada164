/*
 * Drives a three-day date strip. One subject holds the selected day and feeds two consumers: the
 * view's day listener, and a redraw of the previous, selected and next days, each checked against
 * the latest allowed range. Day picks, and previous or next selections, write a new day back into
 * that subject. Selecting the current day opens a dialog instead.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.copy
import com.norbevia.app.domain.extension.getDaysDifference
import com.norbevia.app.domain.structure.model.CalendarDay
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class DatesPresenter :
    Presenter<DatesView>() {
    override fun onSubscribed(
        view: DatesView,
    ) {
        // Seeded with the current time, so the strip and the listener both fire as soon as the
        // view subscribes. Every later change of day goes through this subject.
        val dateSubject =
            BehaviorSubject.createDefault(
                Calendar.getInstance(),
            )
        dateSubject
            .map {
                CalendarDay(calendar = it)
            }.subscribe {
                view.dayListener?.invoke(it)
            }.disposedBy(view)
        // The empty range from startWith lets the first date render before the view reports any
        // limits. Only a date change triggers a redraw, using the latest range; a range change
        // alone does not redraw.
        dateSubject.withLatestFrom(view.changeRangeTrigger.startWith(CalendarView.Range(null, null)))
            .subscribe { (calendar, range) ->
                view.setItems(
                    calendar.copy { add(Calendar.DAY_OF_YEAR, -1) }.toItem(calendar, range),
                    calendar.toItem(calendar, range),
                    calendar.copy { add(Calendar.DAY_OF_YEAR, 1) }.toItem(calendar, range),
                )
            }
            .disposedBy(view)
        // The picked day replaces the selected one, which redraws the strip and notifies the
        // listener.
        view.changeDayTrigger
            .withLatestFrom(dateSubject) { day, _ ->
                day.calendar
            }.subscribe(dateSubject)
        // The range has no default value here, so selections are only handled after
        // changeRangeTrigger has emitted at least once.
        view.selectionTrigger
            .withLatestFrom(dateSubject, view.changeRangeTrigger)
            .subscribe { (selection, calendar, range) ->
                when (selection) {
                    DatesView.Selection.PREVIOUS -> dateSubject.onNext(calendar.copy { add(Calendar.DAY_OF_YEAR, -1) })
                    DatesView.Selection.CURRENT -> view.openDialog(CalendarDay(calendar), range)
                    DatesView.Selection.NEXT -> dateSubject.onNext(calendar.copy { add(Calendar.DAY_OF_YEAR, 1) })
                    else -> Unit
                }
            }
            .disposedBy(view)
    }

    // Returns null when the day lies outside the given range.
    private fun Calendar.toItem(
        origin: Calendar,
        range: CalendarView.Range,
    ): DatesView.Item? {
        val item =
            CalendarDay(
                calendar = this,
            )
        return if (
            (range.minDay != null && item.compareTo(range.minDay) < 0) ||
            (range.maxDay != null && item.compareTo(range.maxDay) > 0)
        ) {
            null
        } else {
            // The checks against now come before those against origin. When origin is the current
            // day, both differences are equal, so the neighbor at difference 1 is labeled TOMORROW
            // rather than NEXT.
            val difference = this.getDaysDifference(Calendar.getInstance())
            val differenceOrigin = this.getDaysDifference(origin)
            val name =
                when {
                    difference == -1 -> DatesView.Item.Name.YESTERDAY
                    difference == 0 -> DatesView.Item.Name.TODAY
                    difference == 1 -> DatesView.Item.Name.TOMORROW
                    differenceOrigin == -1 -> DatesView.Item.Name.PREVIOUS
                    differenceOrigin == 1 -> DatesView.Item.Name.NEXT
                    else -> DatesView.Item.Name.DAY
                }
            DatesView.Item(item, name)
        }
    }
}
