/*
 * Date picker dialog that keeps a working selection updated by the calendar view. It reports
 * either that selection or today through onSelection and then closes, while cancel closes without
 * reporting anything.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.BaseDialog
import com.norbevia.app.presentation.front.view.CalendarView

class CalendarDialog(context: Context, private var selection: CalendarDay, private val onSelection: (CalendarDay) -> Unit) : BaseDialog(R.layout.dialog_calendar, context)
{

    override fun onCreated()
    {
        // setup buttons
        findViewById<TextView>(R.id.buttonCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.buttonToday).setOnClickListener {
            onSelection(CalendarDay.current())
            dismiss()
        }
        findViewById<TextView>(R.id.buttonConfirm).setOnClickListener {
            onSelection(selection)
            dismiss()
        }

        // setup calendar
        findViewById<CalendarView>(R.id.calendar).post {
            // Inside post, the stored selection is sent to the calendar first, and the listener
            // then keeps selection in step with each day the user picks.
            findViewById<CalendarView>(R.id.calendar).changeDayTrigger.onNext(selection)
            findViewById<CalendarView>(R.id.calendar).dayListener = { day -> selection = day }
        }
    }

    override fun onDestroying()
    {
    }


    /**
     * Forwards a range to the calendar's range trigger, and the calendar is looked up again on
     * each call.
     */
    fun setRange(range: com.norbevia.app.domain.presentation.calendar.CalendarView.Range)
    {
        findViewById<CalendarView>(R.id.calendar).changeRangeTrigger.onNext(range)
    }

}
