/*
 * Connects a MetricListPresenter to the list through three PublishSubjects. reloadTrigger fires
 * whenever the fragment becomes visible, and the adapter's row and add callbacks push the tapped
 * Metric into itemClickTrigger or addClickTrigger. The presenter answers through displayList,
 * openMetric and openAddMetric. It is subscribed in onCreated and unsubscribed in onDestroying.
 * The request is read from the arguments only on first use.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentMetriclistBinding
import com.norbevia.app.domain.presentation.metric.MetricListPresenter
import com.norbevia.app.domain.presentation.metric.MetricListView
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.model.MetricList
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.front.activity.AddMetricActivity
import com.norbevia.app.presentation.front.activity.MetricActivity
import com.norbevia.app.presentation.front.adapter.MetricListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.module.MetricFormatter
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

/** The metrics of the client the request names, each with its latest value. */
class MetricListFragment : BaseFragment<FragmentMetriclistBinding>(), MetricListView {

    private val presenter: MetricListPresenter by inject()

    /**
     * Lazy because the subjects it forwards to are declared further down: an eager initializer
     * would run first and bind itemClickTrigger and addClickTrigger while they are still null.
     */
    private val adapter by lazy { MetricListAdapter(MetricFormatter(mContext), true, itemClickTrigger::onNext, addClickTrigger::onNext) }

    /** Throws NoSuchElementException when the arguments hold no GetMetricListRequest. */
    override val request by lazy { readExtra<GetMetricListRequest>(arguments!!) }

    override val reloadTrigger = PublishSubject.create<Unit>()
    override val itemClickTrigger = PublishSubject.create<Metric>()
    override val addClickTrigger = PublishSubject.create<Metric>()

    override fun getFragmentLayout() = R.layout.fragment_metriclist

    override fun onCreated() {
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        binding.recycler.adapter = adapter
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /** Reloads on resume and whenever the tab is shown again, e.g. after an entry was added. */
    override fun onResume() {
        super.onResume()
        // Resuming goes through the hidden-change path, so a visible fragment reloads, while one
        // hidden itself or through a parent sends nothing.
        onHiddenChanged(isHiddenOrParent())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) reloadTrigger.onNext(Unit)
    }

    override fun displayList(list: MetricList) {
        adapter.setItems(list.items)
    }

    /**
     * Both targets receive two parameters, the metric and this list's request, so they know which
     * client the metric belongs to.
     */
    override fun openMetric(metric: Metric) = open(MetricActivity::class.java, metric)

    override fun openAddMetric(request: Metric) = open(AddMetricActivity::class.java, request)

    /** The screen gets the metric together with this list's request. */
    private fun open(screen: Class<*>, metric: Metric) = mContext.startActivity(
        withinApplication<ParametersSerializer>().write(Intent(mContext, screen), listOf(metric, request))
    )
}
