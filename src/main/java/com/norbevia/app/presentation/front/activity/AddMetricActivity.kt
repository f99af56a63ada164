/*
 * Screen for entering a value for a metric on a chosen day, exposing its inputs as reactive
 * streams to a presenter. The metric and the list request come from the launching intent. Day
 * changes flow through the day setter, which refreshes the date field and emits on dayTrigger. The
 * presenter subscribes once the first day is set, then drives loading, submit enablement and
 * closing through the view callbacks.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAddmetricBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.metric.AddMetricPresenter
import com.norbevia.app.domain.presentation.metric.AddMetricView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.getTimezone
import com.norbevia.app.presentation.util.extension.setLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.DateFormat
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.TimeZone
import org.koin.android.ext.android.inject

class AddMetricActivity : BaseActivity<ActivityAddmetricBinding>(), AddMetricView {
    private val presenter: AddMetricPresenter by inject()
    private val dateFormat: DateFormat by dateFormatter(R.string.metrics_add_dateformat)
    // Both requests are read from the launching intent
    override val request: Metric by lazy {
        // Lazy, so a missing extra throws only on first access, not when the activity is
        // constructed.
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, Metric::class) ?: throw NoSuchElementException()
    }
    override val originRequest: GetMetricListRequest by lazy {
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, GetMetricListRequest::class) ?: throw NoSuchElementException()
    }
    override val timezone: TimeZone by lazy { getTimezone() }
    /**
     * A BehaviorSubject replays the latest day, so the presenter still gets the day set in
     * onCreated even though it subscribes afterwards.
     */
    override val dayTrigger = BehaviorSubject.create<CalendarDay>()
    override val valueTrigger: Observable<String> by lazy { binding.inputValue.textChangesString() }
    override val submitTrigger: Observable<Unit> by lazy { binding.submit.clicks() }
    private var day: CalendarDay? = null
        set(value) {
            field = value
            binding.inputDate.setText(dateFormat.format(value?.toDate(timezone)))
            // Only non-null days are emitted.
            value?.let { dayTrigger.onNext(it) }
        }
    /**
     * Built fresh on each read, so it always reflects the current moment.
     */
    override val currentCalendar: Calendar get() = Calendar.getInstance()

    override fun getActivityLayout() = R.layout.activity_addmetric

    override fun onCreated() {
        // Must run before presenter.subscribe and the date click handler, which relies on day
        // being non-null for day!!.
        day = CalendarDay.current()
        binding.unit.setText(request.unit)
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.inputDate.setOnClickListener {
            CalendarDialog(this, day!!) { day = it }.also {
                it.show()
                // The range has no start and ends at today's date.
                it.setRange(CalendarView.Range(null, CalendarDay.current()))
            }
        }
        // Subscribed last, after the initial day and unit are in place.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setLoading(loading: Boolean) {
        binding.submit.setLoading(loading)
        binding.submitIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        // Inputs are locked while loading, so the value and date cannot change during a submit.
        binding.inputValue.isEnabled = !loading
        binding.inputDate.isEnabled = !loading
    }

    override fun setSubmitEnabled(enabled: Boolean) { binding.submit.isEnabled = enabled }

    override fun close() = finish()
}
