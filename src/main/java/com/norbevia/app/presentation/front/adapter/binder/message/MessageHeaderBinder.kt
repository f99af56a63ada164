/*
 * Binds a date header row in the message list by choosing one of four formats from how the
 * header's day compares with today, then formatting that day in UTC. All four formatters are
 * delegated properties obtained from the context.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.content.Context
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.dateFormatter
import kotlinx.android.synthetic.main.item_message_header.view.*
import java.text.DateFormat
import java.util.Calendar

class MessageHeaderBinder(context: Context) : BaseAdapterBinder<MessageListView.Item.Header>(
    MessageListView.Item.Header::class,
    R.layout.item_message_header
) {

    /**
     * Every formatter uses UTC, matching item.day.toDate(TimeZones.UTC), so the local offset never
     * shifts the printed day.
     */
    private val headerDateFormatter: DateFormat by
    context.dateFormatter(R.string.message_dateformat_header, TimeZones.UTC)

    private val headerTodayDateFormatter: DateFormat by
    context.dateFormatter(R.string.message_dateformat_header_today, TimeZones.UTC)

    private val headerYesterdayDateFormatter: DateFormat by
    context.dateFormatter(R.string.message_dateformat_header_yesterday, TimeZones.UTC)

    private val headerYearFormatter: DateFormat by
    context.dateFormatter(R.string.message_dateformat_previous_year_header, TimeZones.UTC)

    override fun onBind(view: View, position: Int, item: MessageListView.Item.Header) {
        // The previous-year check runs first, so on 1 January a header for 31 December takes the
        // year format instead of the yesterday format. Only a day that is neither today nor
        // yesterday reaches the general format.
        view.date.text = when {
            item.day.year < CalendarDay.current().year -> headerYearFormatter

            item.day == CalendarDay.current() -> headerTodayDateFormatter

            // the day before today
            item.day == CalendarDay { add(Calendar.DAY_OF_YEAR, -1) } -> headerYesterdayDateFormatter
            else -> headerDateFormatter
        }.format(item.day.toDate(TimeZones.UTC))
    }
}
