/*
 * Add metric contract. The metric being added and its list request come in with value, day and
 * submit streams, the timezone and the current calendar. Submit enabling and closing go out.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimeZone

interface AddMetricView : View {
    val request: Metric
    val originRequest: GetMetricListRequest
    /**
     * The value arrives as raw text, not as a number.
     */
    val valueTrigger: Observable<String>
    val dayTrigger: Observable<CalendarDay>
    val submitTrigger: Observable<Unit>
    val timezone: TimeZone
    val currentCalendar: Calendar

    fun setSubmitEnabled(enabled: Boolean)
    fun close()
}
