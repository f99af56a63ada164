/*
 * Shows the progress history of one item on a calendar. The item and the request it came from are
 * read from the launching intent with ParametersSerializer. The presenter is subscribed in
 * onCreated and unsubscribed in onDestroying. While subscribed, it can read these values and the
 * calendar through the view properties and set the title via displayTitle.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityProgresshistoryBinding
import com.norbevia.app.domain.presentation.task.ProgressHistoryPresenter
import com.norbevia.app.domain.presentation.task.ProgressHistoryView
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.view.CalendarView
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class ProgressHistoryActivity : BaseActivity<ActivityProgresshistoryBinding>(), ProgressHistoryView {

    private val presenter: ProgressHistoryPresenter by inject()

    /**
     * Deserialized by type on first access. If the intent holds no ProgressList.Item, the first
     * read throws NoSuchElementException rather than yielding null.
     */
    override val request: ProgressList.Item by lazy {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        serializer.read(intent, ProgressList.Item::class) ?: throw NoSuchElementException()
    }

    /**
     * The same lookup by type, for the GetProgressRequest that produced the item. It fails the
     * same way when the request is absent.
     */
    override val originRequest: GetProgressRequest by lazy {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        serializer.read(intent, GetProgressRequest::class) ?: throw NoSuchElementException()
    }

    /**
     * Lazy, so the binding is read only when the property is first used.
     */
    override val calendar: CalendarView by lazy { binding.historyCalendar }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        // Pairs with subscribe in onCreated so the presenter drops this view when the screen goes
        // away.
        presenter.unsubscribe(this)
    }

    override fun displayTitle(title: String) {
        binding.toolbarTitle.setText(title)
    }

    override fun getActivityLayout(): Int = R.layout.activity_progresshistory
}
