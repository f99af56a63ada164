/*
 * Displays the entries of one metric, lets the user delete entries and opens the screen for adding
 * a new one. The metric and the list request it came from are read lazily from the launching
 * intent through ParametersSerializer. Both are passed on when the add screen opens. As
 * MetricPresenter's view it exposes reload, delete and add streams and receives rows through
 * displayItems.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityMetricBinding
import com.norbevia.app.domain.presentation.metric.MetricPresenter
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.MetricAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.module.MetricFormatter
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class MetricActivity : BaseActivity<ActivityMetricBinding>(), MetricView {

    private val presenter: MetricPresenter by inject()

    override val request: Metric by lazy {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        // Lazy, so the intent is read on first access, which is in onCreated when the title is
        // set. If no Metric is found, it throws NoSuchElementException.
        serializer.read(intent, Metric::class) ?: throw NoSuchElementException()
    }
    override val originRequest: GetMetricListRequest by lazy {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        // Read and checked the same way as request, but only when something first accesses it.
        serializer.read(intent, GetMetricListRequest::class) ?: throw NoSuchElementException()
    }

    /**
     * A PublishSubject drops emissions with no subscriber, so the presenter must be subscribed
     * before onResume sends a reload.
     */
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    override val deleteClickTrigger = BehaviorSubject.create<Metric.Entry>()
    /**
     * Lazy, so binding is touched only when this stream is first requested.
     */
    override val addClickTrigger: Observable<Unit> by lazy { binding.toolbarAdd.clicks() }

    private val adapter: MetricAdapter by lazy {
        // Delete taps on an entry go out through deleteClickTrigger's onNext.
        MetricAdapter(this, request, MetricFormatter(this), true, deleteClickTrigger::onNext)
    }

    override fun onCreated() {
        binding.toolbarTitle.text = request.name

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // Recycler
        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        // Subscribed last, after the recycler and its adapter exist, so items sent to displayItems
        // have somewhere to go.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so entries added in AddMetricActivity show up once the user
        // comes back.
        reloadTrigger.onNext(Unit)
    }

    /***********************
     * View
     **********************/

    override fun displayItems(items: List<MetricView.Item>) {
        adapter.setItems(items)
    }

    override fun openAddMetric(request: Metric) {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        val intent = Intent(this, AddMetricActivity::class.java)
        // Both the metric and its originating list request are written into the intent for the add
        // screen.
        startActivity(serializer.write(intent, listOf(request, originRequest)))
    }

    override fun getActivityLayout() = R.layout.activity_metric
}
