/*
 * Shows a date strip of previous, current and next buttons, and passes clicks and calendar picks
 * to an injected DatesPresenter through Rx subjects. onCreated merges the three button clicks into
 * selectionTrigger and then subscribes the presenter. onDestroying unsubscribes it. The presenter
 * drives the view back through setItems, which shows or hides each button and formats the current
 * day. It also calls openDialog, which lets the user pick a day that is then pushed into
 * changeDayTrigger.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.annotation.LayoutRes

import com.norbevia.app.R
import com.norbevia.app.databinding.ViewSimplifiedDatesBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.calendar.DatesView
import com.norbevia.app.domain.presentation.calendar.DatesView.Item
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getTimezone
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.text.DateFormat
import java.util.TimeZone

import org.koin.standalone.inject

class SimplifiedDatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ViewSimplifiedDatesBinding>(context, attrs, defStyleAttr), DatesView {
    @LayoutRes override val layoutId: Int = R.layout.view_simplified_dates
    override val timezone: TimeZone = context.getTimezone()

    override var dayListener: ((CalendarDay) -> Unit)? = null
    /**
     * BehaviorSubjects replay their latest value, so a subscriber that attaches after a click
     * still receives the last selection.
     */
    override val selectionTrigger: BehaviorSubject<DatesView.Selection> = BehaviorSubject.create()
    override val changeDayTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()
    override val changeRangeTrigger: BehaviorSubject<CalendarView.Range> = BehaviorSubject.create()

    private val presenter: DatesPresenter by inject()
    private val dateFormatSimplified: DateFormat by context.dateFormatter(R.string.calendar_simplified_dates_format)

    override fun onCreated() {
        // The merge feeds selectionTrigger before presenter.subscribe runs, so the subject is
        // already wired when the presenter attaches.
        Observable
            .merge(
                viewBinding.previousDate.clicks().map { DatesView.Selection.PREVIOUS },
                viewBinding.currentDate.clicks().map { DatesView.Selection.CURRENT },
                viewBinding.nextDate.clicks().map { DatesView.Selection.NEXT }
            )
            .subscribe(selectionTrigger)

        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun openDialog(selection: CalendarDay, range: CalendarView.Range) {
        // The chosen day goes straight into changeDayTrigger, and the range is applied only after
        // show() has been called.
        CalendarDialog(context, selection, changeDayTrigger::onNext)
            .apply(CalendarDialog::show)
            .apply { setRange(range) }
    }

    override fun setItems(
        previous: Item?,
        current: Item?,
        next: Item?
    ) {
        // INVISIBLE rather than GONE keeps each slot's space, so the remaining buttons do not
        // shift when a neighbour is absent.
        viewBinding.previousDate.visibility = if (previous == null) View.INVISIBLE else View.VISIBLE
        viewBinding.currentDate.visibility = if (current == null) View.INVISIBLE else View.VISIBLE
        viewBinding.nextDate.visibility = if (next == null) View.INVISIBLE else View.VISIBLE
        // Only the current button gets text. When current is null its old text is kept but hidden.
        current?.let {
            viewBinding.currentDate.text = dateFormatSimplified.format(it.day.toDate(context.getTimezone()))
        }
    }

    /**
     * The when covers every Item.Name, so adding a name makes this fail to compile until the name
     * is mapped to a string here.
     */
    private fun stringify(name: Item.Name): String = context
        .getString(
            when (name) {
                Item.Name.PREVIOUS -> R.string.calendar_dates_previous
                Item.Name.DAY -> R.string.calendar_dates_day
                Item.Name.NEXT -> R.string.calendar_dates_next

                Item.Name.YESTERDAY -> R.string.calendar_dates_yesterday
                Item.Name.TODAY -> R.string.calendar_dates_today
                Item.Name.TOMORROW -> R.string.calendar_dates_tomorrow
            }
        )
}
