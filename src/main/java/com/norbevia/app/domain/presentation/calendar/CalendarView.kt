/*
 * Declares the contract between the calendar presenter and its UI. The presenter reads the locale,
 * the starting Calendar and the trigger streams. It answers through displayTitle, displayItems,
 * the previous/next enable calls and the two listeners.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.TaskStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Locale

interface CalendarView : View
{
	companion object
	{
		// Sets the grid width, the number of WeekDay headers and the modulus for the week-start
		// offset.
		const val daysInWeek = 7
	}

	val locale : Locale
	val currentCalendar : Calendar

	// Pushing a day selects it, shows its month and notifies dayListener.
	val changeDayTrigger : BehaviorSubject<CalendarDay>
	val dayClickTrigger : Observable<CalendarDay>

	val changeMonthTrigger : BehaviorSubject<CalendarDay>
	val previousMonthTrigger : Observable<Unit>
	val nextMonthTrigger : Observable<Unit>

	val changeRangeTrigger : BehaviorSubject<Range>

	val changeStatusesTrigger : BehaviorSubject<Statuses>

	// Called once for each distinct month shown. Whether dayListener is set decides if clicks
	// select a day at all.
	var monthListener : ((CalendarMonth) -> Unit)?

	var dayListener : ((CalendarDay) -> Unit)?

	fun displayItems(items : List<Item>)

	fun displayTitle(month : String, year : Int)

	fun setPreviousEnabled(enabled : Boolean)

	fun setNextEnabled(enabled : Boolean)


	sealed class Item
	{
		data class MonthDay(
				val origin : CalendarDay,
				val flags : List<Flag>
		) : Item()

		data class WeekDay(val name : String) : Item()
	}

	// Both bounds are inclusive, and null means no limit on that side.
	data class Range(
			val minDay : CalendarDay?,
			val maxDay : CalendarDay?
	)

	// Days absent from the map get no status flag.
	data class Statuses(val items : Map<CalendarDay, TaskStatus>)

	enum class Flag
	{
		TODAY,
		SELECTED,
		OUT_OF_MONTH,
		OUT_OF_RANGE,
		STATUS_DONE,
		STATUS_UNDONE,
		STATUS_UNKNOWN
	}

}
