/*
 * Shows the selected day as a clickable label and connects it to a DatesPresenter. Label clicks
 * and days picked in the dialog are pushed into BehaviorSubjects that the view exposes through
 * DatesView. In onCreated the view passes itself to the presenter, which calls back into
 * openDialog and setItems, and onDestroying detaches it again.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import com.norbevia.app.R
import com.norbevia.app.databinding.ViewLabelDatesBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.calendar.DatesView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.timezone
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormat
import java.util.TimeZone
import org.koin.standalone.inject

class LabelDatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ViewLabelDatesBinding>(context, attrs, defStyleAttr), DatesView {

    override val layoutId: Int = R.layout.view_label_dates

    private val presenter: DatesPresenter by inject()

    private val dateFormatSimplified: DateFormat by context.dateFormatter(R.string.calendar_simplified_dates_format)

    override var dayListener: ((CalendarDay) -> Unit)? = null
    /**
     * A BehaviorSubject keeps its latest value, so an observer that subscribes later still
     * receives the last selection.
     */
    override val selectionTrigger: BehaviorSubject<DatesView.Selection> = BehaviorSubject.create()
    override val changeDayTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()
    override val changeRangeTrigger: BehaviorSubject<CalendarView.Range> = BehaviorSubject.create()
    override val timezone: TimeZone = context.timezone

    override fun onCreated() {
        // Every tap on the label becomes Selection.CURRENT. The click stream is connected before
        // presenter.subscribe runs.
        viewBinding.currentDate.clicks().map { DatesView.Selection.CURRENT }.subscribe(selectionTrigger)
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun openDialog(selection: CalendarDay, range: CalendarView.Range) {
        // The dialog's day callback is changeDayTrigger.onNext, so the day the user picks is
        // emitted to whoever observes changeDayTrigger.
        CalendarDialog(context, selection, changeDayTrigger::onNext)
            .apply {
                show()
                setRange(range)
            }
    }

    override fun setItems(previous: DatesView.Item?, current: DatesView.Item?, next: DatesView.Item?) {
        // Only current is shown, and previous and next are ignored. A null current keeps the old
        // label text. The day is converted with the same context timezone that the timezone field
        // exposes.
        current?.let { viewBinding.currentDate.text = dateFormatSimplified.format(it.day.toDate(context.timezone)) }
    }
}
