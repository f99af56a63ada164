/*
 * Drives a month-grid calendar view from reactive input streams. onSubscribed folds the view's
 * triggers into five BehaviorSubjects: displayed date, selected day, displayed month, allowed
 * range and day statuses. Each month change is normalised into the displayed date. Any change to
 * the date, selection, range or statuses rebuilds the whole grid through reload and getFlags. The
 * previous/next buttons and the view's two listeners are driven from the same subjects.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.copy
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.model.filterNotEmpty
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class CalendarPresenter : Presenter<CalendarView>()
{

	override fun onSubscribed(view : CalendarView)
	{

		// Each subject is seeded so that the combineLatest chains below emit at once, before any
		// trigger fires.
		val currentDate = BehaviorSubject.createDefault(view.currentCalendar)
		val selectedDay = BehaviorSubject.createDefault<Optional<CalendarDay>>(Optional.empty())
		val currentMonth = BehaviorSubject.createDefault(CalendarMonth(view.currentCalendar))
		val range = BehaviorSubject.createDefault(CalendarView.Range(minDay = null, maxDay = null))
		val statuses = BehaviorSubject.createDefault(CalendarView.Statuses(items = mapOf()))

		Observable.merge(
				view.changeDayTrigger,
				view.dayClickTrigger.filter { view.dayListener != null }
		)
				.map { Optional(it) }
				.subscribe(selectedDay::onNext)
				.disposedBy(view)

		// A clicked or requested day also switches the grid to that day's month.
		Observable
				.merge(
						view.dayClickTrigger,
						view.changeMonthTrigger
				)
				.map { CalendarMonth(it) }
				.subscribe(currentMonth)


		// Next and previous become +1 and -1 month offsets applied to the latest displayed month;
		// Calendar rolls the year, so December plus one gives January of the next year.
		Observable
				.merge(
						view.nextMonthTrigger.map { 1 },
						view.previousMonthTrigger.map { -1 }
				)
				.withLatestFrom(currentMonth)
				.map {
					val (offset, calendarMonth) = it
					CalendarMonth(
							calendarMonth.toCalendar().apply {
								add(Calendar.MONTH, offset)
							}
					)
				}
				.subscribe(currentMonth)

		view.changeRangeTrigger
				.subscribe(range)

		view.changeStatusesTrigger
				.subscribe(statuses)

		selectedDay
				.filterNotEmpty()
				.subscribe { day ->
					view.dayListener?.invoke(day)
				}
				.disposedBy(view)

		// distinctUntilChanged keeps a click inside the month already shown from notifying
		// monthListener again.
		currentMonth
				.distinctUntilChanged()
				.subscribe { month ->
					view.monthListener?.invoke(month)
				}
				.disposedBy(view)

		// Moves the displayed date to day 1 of the new month and keeps its other Calendar fields.
		// Setting day 1 stops a date like the 31st from spilling into the following month when the
		// new month has 30 days.
		currentMonth
				.distinctUntilChanged()
				.map {
					it.toCalendar()
				}
				.withLatestFrom(currentDate)
				.map {
					val (source, date) = it
					date.copy {
						set(Calendar.DAY_OF_MONTH, 1)
						set(Calendar.MONTH, source.get(Calendar.MONTH))
						set(Calendar.YEAR, source.get(Calendar.YEAR))
					}
				}
				.subscribe(currentDate)

		Observables
				.combineLatest(
						range,
						currentDate
				)
				.subscribe {
					val (range, calendar) = it
					// The previous button is enabled only if minDay's month lies strictly before
					// the shown month, and next only if maxDay's month lies strictly after it. A
					// missing bound leaves its button enabled.
					val hasPrevious = range.minDay?.let { CalendarMonth(it) }?.let {
						it < CalendarMonth(calendar)
					} ?: true
					view.setPreviousEnabled(hasPrevious)

					val hasNext = range.maxDay?.let { CalendarMonth(it) }?.let {
						it > CalendarMonth(calendar)
					} ?: true
					view.setNextEnabled(hasNext)
				}
				.disposedBy(view)

		// Observable.just(view) only carries the view into reload, so every change in date,
		// selection, range or statuses redraws the grid.
		Observables
				.combineLatest(
						Observable.just(view),
						currentDate,
						selectedDay,
						range,
						statuses,
						::reload
				)
				.subscribe()
				.disposedBy(view)
	}

	private fun reload(view : CalendarView, selectedDate : Calendar, configuredDaySelection : Optional<CalendarDay>, visibleRange : CalendarView.Range, configuredStatuses : CalendarView.Statuses)
	{
		// Starts at the first day of the week that contains the first day of the month
		val selectionDate = selectedDate.copy {
			set(Calendar.DAY_OF_MONTH, 1)
			// Backs up to the week start given by the Calendar's own firstDayOfWeek. For a month
			// starting on Wednesday (4) with Monday (2) as the first day, (4 - 2 + 7) % 7 = 2 days
			// back.
			add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + CalendarView.daysInWeek) % CalendarView.daysInWeek))
		}
		val weekDays = mutableListOf<String>()
		val monthDays = mutableListOf<CalendarDay>()
		var index = 0
		// 42 cells make six full weeks, enough for any month however its first day falls.
		while (index < 42)
		{
			index++
			if (weekDays.size < CalendarView.daysInWeek)
			{
				weekDays += selectionDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, view.locale)
			}
			monthDays += CalendarDay(selectionDate)
			selectionDate.add(Calendar.DAY_OF_MONTH, 1)
		}

		val monthName = selectedDate.getDisplayName(Calendar.MONTH, Calendar.LONG, view.locale)
		view.displayTitle(monthName, selectedDate.get(Calendar.YEAR))
		val items = mutableListOf<CalendarView.Item>()
		// The list holds the seven weekday headers followed by the 42 day cells.
		items += weekDays.map { CalendarView.Item.WeekDay(name = it) }
		items += monthDays.map {
			val flags = getFlags(it, selectedDate, configuredDaySelection.value, visibleRange, configuredStatuses)
			CalendarView.Item.MonthDay(origin = it, flags = flags)
		}
		view.displayItems(items)
	}

	private fun getFlags(day : CalendarDay, currentCalendar : Calendar, daySelection : CalendarDay?, range : CalendarView.Range, statuses : CalendarView.Statuses) = mutableListOf<CalendarView.Flag>().apply {
		// A cell can carry several flags at once. Range bounds are inclusive, and a null bound
		// leaves that side open.
		val isMonthDay = CalendarMonth(currentCalendar).contains(day)
		val isDateAvailable = (range.minDay == null || day >= range.minDay) && (range.maxDay == null || day <= range.maxDay)
		if (isMonthDay.not())
		{
			this += CalendarView.Flag.OUT_OF_MONTH
		}
		if (isDateAvailable.not())
		{
			this += CalendarView.Flag.OUT_OF_RANGE
		}
		if (day == daySelection)
		{
			this += CalendarView.Flag.SELECTED
		}
		if (day == CalendarDay.current())
		{
			this += CalendarView.Flag.TODAY
		}
		// A day gets at most one status flag, and a day missing from the map gets none.
		when (statuses.items[day])
		{
			TaskStatus.DONE    -> this += CalendarView.Flag.STATUS_DONE
			TaskStatus.UNDONE  -> this += CalendarView.Flag.STATUS_UNDONE
			TaskStatus.UNKNOWN -> this += CalendarView.Flag.STATUS_UNKNOWN
			null               -> Unit
		}
	}

}
