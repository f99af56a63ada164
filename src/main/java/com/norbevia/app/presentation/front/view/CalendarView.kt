/*
 * Implements the domain calendar contract as an Android view. Input reaches the CalendarPresenter
 * through the subjects, and the presenter pushes back the grid items, the title and the month
 * buttons' enabled state. The presenter is subscribed in onCreated and unsubscribed in
 * onDestroying. Day clicks from the adapter and taps on the month arrows are emitted as events;
 * days, month, range and statuses are passed in as values.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ViewCalendarBinding
import com.norbevia.app.domain.presentation.calendar.CalendarPresenter
import com.norbevia.app.domain.presentation.calendar.CalendarView.Companion.daysInWeek
import com.norbevia.app.domain.presentation.calendar.CalendarView.Item
import com.norbevia.app.domain.presentation.calendar.CalendarView.Range
import com.norbevia.app.domain.presentation.calendar.CalendarView.Statuses
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.presentation.front.adapter.CalendarAdapter
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.extension.timezone
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.standalone.inject
import java.util.Calendar
import java.util.Locale

/**
 * A month grid under its title, with buttons to the previous and next month. The presenter builds
 * the grid; a clicked day reaches dayListener.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ViewCalendarBinding>(context, attrs, defStyleAttr), com.norbevia.app.domain.presentation.calendar.CalendarView {

    /**
     * The locale is taken once, when the view is built, while currentCalendar below builds a new
     * Calendar on every read with the context's current timezone.
     */
    override val locale: Locale = context.locale
    override val currentCalendar: Calendar get() = Calendar.getInstance(context.timezone, locale)

    // BehaviorSubjects keep a value set before the presenter subscribes, e.g. by CalendarDialog.
    override val changeDayTrigger = BehaviorSubject.create<CalendarDay>()!!
    /**
     * Clicks use PublishSubjects, so an event sent while nothing is subscribed is dropped rather
     * than replayed.
     */
    override val dayClickTrigger = PublishSubject.create<CalendarDay>()!!
    override val changeMonthTrigger = BehaviorSubject.create<CalendarDay>()!!
    override val previousMonthTrigger = PublishSubject.create<Unit>()!!
    override val nextMonthTrigger = PublishSubject.create<Unit>()!!
    override val changeRangeTrigger = BehaviorSubject.create<Range>()!!
    override val changeStatusesTrigger = BehaviorSubject.create<Statuses>()!!

    override var monthListener: ((CalendarMonth) -> Unit)? = null
    override var dayListener: ((CalendarDay) -> Unit)? = null

    override val layoutId = R.layout.view_calendar

    private val presenter: CalendarPresenter by inject()
    private val adapter = CalendarAdapter(dayClickTrigger::onNext)

    override fun onCreated() {
        // daysInWeek columns make each grid row one week.
        viewBinding.recycler.layoutManager = GridLayoutManager(context, daysInWeek)
        viewBinding.recycler.adapter = adapter
        viewBinding.previousMonth.setOnClickListener { previousMonthTrigger.onNext(Unit) }
        viewBinding.nextMonth.setOnClickListener { nextMonthTrigger.onNext(Unit) }
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun displayItems(items: List<Item>) = adapter.setItems(items)

    override fun displayTitle(month: String, year: Int) {
        // Only the first character is titlecased, using the view's locale, so a month name given
        // as "march" shows as "March" followed by a space and the year.
        viewBinding.title.text = "${month.replaceFirstChar { it.titlecase(locale) }} $year"
    }

    override fun setPreviousEnabled(enabled: Boolean) = viewBinding.previousMonth.setEnabledLook(enabled)

    override fun setNextEnabled(enabled: Boolean) = viewBinding.nextMonth.setEnabledLook(enabled)

    /**
     * A disabled arrow stays in place at 30% opacity, and since the view is disabled its click
     * listener does not fire.
     */
    private fun android.view.View.setEnabledLook(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.3f
    }
}
