/*
 * Shows a checklist of reminder items and exchanges data with a TaskReminderPresenter through two
 * BehaviorSubjects and a Request read from the launching intent. onCreated attaches the adapter to
 * the recycler and then subscribes the presenter. The presenter calls back through setLoading,
 * displayItems and close. onDestroying unsubscribes it, so the presenter is attached only between
 * those two callbacks.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityReminderBinding
import com.norbevia.app.domain.presentation.task.TaskReminderPresenter
import com.norbevia.app.domain.presentation.task.TaskReminderView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.TaskReminderAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

// Reads the parameter of type T that was serialized into this intent.
private inline fun <reified T : Any> Intent.serializedParameters(): T {
    // The serializer is resolved directly from the application's Koin registry, with an empty name
    // and no parameters, because an Intent extension has no inject delegate.
    val serializer: ParametersSerializer = NorbeViaApplication.instance.getKoin().instanceRegistry
        .resolve(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
    // A missing or unreadable parameter throws NoSuchElementException instead of yielding null, so
    // a lazy property built on this fails when it is first accessed.
    return serializer.read(this, T::class) ?: throw NoSuchElementException()
}

class TaskReminderActivity : BaseActivity<ActivityReminderBinding>(), TaskReminderView {

    private val presenter by inject<TaskReminderPresenter>()

    override fun getActivityLayout() = R.layout.activity_reminder

    override val itemClickTrigger = BehaviorSubject.create<TaskReminderView.Item>()

    override val submitTrigger = BehaviorSubject.create<Unit>()

    /**
     * The Request is parsed on first access rather than at construction, and a launch intent
     * without one throws from that access.
     */
    override val request: TaskReminderView.Request by lazy {
        intent.serializedParameters<TaskReminderView.Request>()
    }

    private val adapter by lazy {
        // A click pushes the item with its check flipped, and submit is pushed as is; BehaviorSubject
        // replays the last value to a presenter that subscribes later.
        TaskReminderAdapter({ itemClickTrigger.onNext(it.copy(checked = !it.checked)) }, { submitTrigger.onNext(Unit) })
    }

    override fun onCreated() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // Subscribing comes after the adapter is attached, so items or loading state pushed by the
        // presenter reach an adapter that is already in the recycler.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setLoading(loading: Boolean) {
        adapter.setLoading(loading)
    }

    override fun displayItems(items: List<TaskReminderView.Item>) {
        adapter.setItems(items)
    }

    override fun close() {
        finish()
    }
}
