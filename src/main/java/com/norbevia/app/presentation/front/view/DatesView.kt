/*
 * A date picker strip with previous, current and next slots, driven through the domain DatesView
 * interface. Taps on the three slots become Selection values pushed into selectionTrigger, and a
 * day picked in the calendar dialog is pushed into changeDayTrigger. The presenter subscribes in
 * onCreated and unsubscribes in onDestroying. setItems shows or hides each slot and fills its
 * labels. simplifiedMode switches the labels to arrows plus a single short date and restyles the
 * fonts.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ViewDatesBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.calendar.DatesView.Item
import com.norbevia.app.domain.presentation.calendar.DatesView.Selection
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getPointsDimension
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.norbevia.app.presentation.util.extension.timezone
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.standalone.inject
import java.text.DateFormat
import java.util.TimeZone

class DatesView @JvmOverloads constructor(
     context: Context,
     attrs: AttributeSet? = null,
     defStyleAttr: Int = 0
) : BaseView<ViewDatesBinding>(context, attrs, defStyleAttr), com.norbevia.app.domain.presentation.calendar.DatesView {

    override var dayListener: ((CalendarDay) -> Unit)? = null
    /**
     * Read once in onCreated for the color and font changes, and again on every setItems call.
     * Changing it after onCreated alters only the label content, not the styling.
     */
    var simplifiedMode = false
    /**
     * A BehaviorSubject, so a subscriber that attaches late still receives the most recent tap.
     */
    override val selectionTrigger = BehaviorSubject.create<Selection>()!!
    override val changeDayTrigger = BehaviorSubject.create<CalendarDay>()!!
    override val changeRangeTrigger = BehaviorSubject.create<CalendarView.Range>()!!
    override val timezone: TimeZone = context.timezone
    override val layoutId = R.layout.view_dates

    private val presenter: DatesPresenter by inject()
    private val dateFormat: DateFormat by context.dateFormatter(R.string.calendar_dates_format)
    private val dateFormatSimplefied: DateFormat by context.dateFormatter(R.string.calendar_simplified_dates_format)

    override fun onCreated() {
        // The three click streams are merged into one stream of Selection values, and the subject
        // itself is the subscriber. Any observer of selectionTrigger therefore sees every tap from
        // any slot.
        Observable.merge(
            viewBinding.datesPrevious.clicks().map { Selection.PREVIOUS },
            viewBinding.datesCurrent.clicks().map { Selection.CURRENT },
            viewBinding.datesNext.clicks().map { Selection.NEXT })
            .subscribe(selectionTrigger)
        // Called after the click stream is connected, so the presenter subscribes to a trigger
        // that is already fed by the buttons.
        presenter.subscribe(this)
        if (simplifiedMode) {
            viewBinding.datesCurrentDay.setTextColor(context.getResourceColor(R.color.primary_default))
            with(viewBinding.datesPreviousName) {
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextSize(this@DatesView.context.getPointsDimension(R.dimen.text_xxlarge))
            }
            with(viewBinding.datesNextName) {
                setTypeface(Typeface.DEFAULT_BOLD)
                setTextSize(this@DatesView.context.getPointsDimension(R.dimen.text_xxlarge))
            }
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * The dialog reports the chosen day straight into changeDayTrigger. also returns the dialog,
     * so setRange runs on the same instance after show.
     */
    override fun openDialog(selection: CalendarDay, range: CalendarView.Range) {
        CalendarDialog(context, selection, changeDayTrigger::onNext)
            .also { it.show() }
            .setRange(range)
    }

    /**
     * A null item makes its slot INVISIBLE rather than GONE, so it keeps its space and the other
     * slots do not shift. Its labels are left as the previous call set them. For example, with
     * previous null, current TODAY and next TOMORROW, the left slot is hidden and the right one
     * reads the tomorrow string.
     */
    override fun setItems(previous: Item?, current: Item?, next: Item?) {
        previous.let {
            viewBinding.datesPrevious.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
        }
        current.let {
            viewBinding.datesCurrent.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
        }
        next.let {
            viewBinding.datesNext.visibility = if (it == null) View.INVISIBLE else View.VISIBLE
        }
        previous?.let {
            if (simplifiedMode) {
                viewBinding.datesPreviousDay.visibility = View.GONE
            } else {
                viewBinding.datesPreviousDay.text = dateFormat.format(it.day.toDate(context.timezone))
            }
            // In simplified mode the side slots show only an arrow glyph instead of the item name.
            viewBinding.datesPreviousName.text = when (simplifiedMode) {
                true -> "<"
                false -> it.name.stringify()
            }
        }
        current?.let {
            // In simplified mode the current slot shows only the short-format date and its name
            // label is removed. Otherwise the name is wrapped in the calendar_dates_selector
            // string.
            viewBinding.datesCurrentDay.text = when (simplifiedMode) {
                true -> dateFormatSimplefied.format(it.day.toDate(context.timezone))
                false -> dateFormat.format(it.day.toDate(context.timezone))
            }
            when (simplifiedMode) {
                true -> viewBinding.datesCurrentName.visibility = View.GONE
                false -> viewBinding.datesCurrentName.text =
                        context.getString(R.string.calendar_dates_selector, it.name.stringify())
            }
        }
        next?.let {
            if (simplifiedMode) {
                viewBinding.datesNextDay.visibility = View.GONE
            } else {
                viewBinding.datesNextDay.text = dateFormat.format(it.day.toDate(context.timezone))
            }
            viewBinding.datesNextName.text = when (simplifiedMode) {
                true -> ">"
                false -> it.name.stringify()
            }
        }
    }

    /**
     * Maps each Name to its string resource. The when covers every constant, so a new constant
     * will not compile until it gets a mapping here.
     */
    private fun Item.Name.stringify(): String {
        val id = when (this) {
            Item.Name.PREVIOUS -> R.string.calendar_dates_previous
            Item.Name.DAY -> R.string.calendar_dates_day
            Item.Name.NEXT -> R.string.calendar_dates_next
            Item.Name.YESTERDAY -> R.string.calendar_dates_yesterday
            Item.Name.TODAY -> R.string.calendar_dates_today
            Item.Name.TOMORROW -> R.string.calendar_dates_tomorrow
        }
        return context.getString(id)
    }
}
