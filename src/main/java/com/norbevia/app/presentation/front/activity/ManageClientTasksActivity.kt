/*
 * Lets the user pick a task of one type (workout, program, lesson or action) for a client and
 * assign it, acting as the view for ManageClientTasksPresenter. The presenter gets input through
 * this view's subjects: reloadTrigger carries the request from the starting intent on every
 * resume, assignTask carries a tapped adapter row, dayClickTrigger carries calendar day clicks,
 * and searchValueTrigger carries the search text. Results come back through the overridden
 * showTasks, showSuccessMessage and close. In onCreated the list and calendar are set up before
 * presenter.subscribe, and onDestroying pairs that call with unsubscribe.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityManageClientTasksBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.task.ManageClientTasksPresenter
import com.norbevia.app.domain.presentation.task.ManageClientTasksView
import com.norbevia.app.domain.presentation.task.TasksType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ClientTask
import com.norbevia.app.domain.structure.model.ClientTaskList
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ClientTasksAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ManageClientTasksActivity :
    BaseActivity<ActivityManageClientTasksBinding>(),
    ManageClientTasksView {

    private val presenter: ManageClientTasksPresenter by inject()
    /**
     * A PublishSubject only emits to current subscribers, so a reload sent before the presenter
     * subscribes is not replayed later.
     */
    override val reloadTrigger = PublishSubject.create<GetClientTasksRequest>()
    override val assignTask = PublishSubject.create<ClientTask>()
    /**
     * This is lazy, so the search field is read from binding on first access rather than when the
     * activity is constructed.
     */
    override val searchValueTrigger: Observable<String> by lazy { binding.inputSearch.textChangesString() }

    // Request passed in the starting intent, read through the shared parameters serializer
    override val request: GetClientTasksRequest? by lazy {
        // The serializer is resolved directly from the Koin instance registry, with an empty name
        // and no parameters, and then reads the request from the intent. The result is nullable,
        // so each use below goes through request?.
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, GetClientTasksRequest::class)
    }
    /**
     * A BehaviorSubject keeps the latest clicked day, so a subscriber that arrives after a click
     * still receives it.
     */
    override val dayClickTrigger = BehaviorSubject.create<CalendarDay>()
    /**
     * The adapter is created once, on first use in onCreated, and each tapped task is pushed onto
     * assignTask.
     */
    private val adapter by lazy { ClientTasksAdapter { task -> assignTask.onNext(task) } }

    override fun getActivityLayout() = R.layout.activity_manage_client_tasks

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(this@ManageClientTasksActivity)
        binding.recycler.adapter = adapter
        // The title and calendar are configured before the view is handed to the presenter.
        setupByTask()
        presenter.subscribe(this)
    }

    private fun setupByTask() {
        // If the request or its type is null, the title is set to an empty string.
        binding.title.text = when (request?.type) {
            TasksType.WORKOUT -> getString(R.string.add_workouts)
            TasksType.PROGRAM -> getString(R.string.assign_program)
            TasksType.LESSON -> getString(R.string.add_lesson)
            TasksType.ACTION -> getString(R.string.add_action)
            else -> ""
        }

        binding.startDateSelection.visibility = View.VISIBLE
        binding.cvDatesView.dayListener = {
            dayClickTrigger.onNext(it)
        }

        // The two lambdas add 0 and 365 to DAY_OF_MONTH, so the calendar range spans 365 days from
        // its start day to its end day.
        binding.cvDatesView.changeRangeTrigger.onNext(
            CalendarView.Range(CalendarDay { add(Calendar.DAY_OF_MONTH, 0) }, CalendarDay {
                add(
                    Calendar.DAY_OF_MONTH,
                    365
                )
            })
        )
    }

    override fun showTasks(clients: ClientTaskList) {
        when {
            // When the list is empty, the placeholder is shown and the recycler is hidden. The
            // adapter keeps whatever items it had before, because setItems is not called here.
            !clients.items.any() -> {
                request?.type?.let {
                    // The placeholder text is replaced only when the request type is known;
                    // otherwise the view keeps its current text.
                    binding.contentNotAvailable.text = showNoContentMessage(it)
                }
                binding.contentNotAvailable.visibility = View.VISIBLE
                binding.recycler.visibility = View.GONE
            }
            else -> {
                binding.contentNotAvailable.visibility = View.GONE
                binding.recycler.visibility = View.VISIBLE
                adapter.setItems(clients.items)
            }
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun close() {
        finish()
    }

    override fun showSuccessMessage(type: TasksType) {
        val name = getString(R.string.task_added_successfully)
        // The format string receives two arguments: the task name, then the assigned text for
        // PROGRAM or the added text for every other type.
        val messageToShow = String.format(
            name,
            getTaskName(type),
            getString(if (type == TasksType.PROGRAM) R.string.assigned else R.string.added)
        )
        showToast(messageToShow)
    }

    private fun showNoContentMessage(type: TasksType): String {
        val name = getString(R.string.no_tasks_available)
        return String.format(name, getTaskName(type))
    }

    private fun getTaskName(type: TasksType): String {
        // This when has no else branch, so it must stay exhaustive over TasksType. Adding a new
        // constant means adding a branch here, or the file will not compile.
        return when (type) {
            TasksType.WORKOUT -> getString(R.string.workout)
            TasksType.PROGRAM -> getString(R.string.program)
            TasksType.LESSON -> getString(R.string.lesson)
            TasksType.ACTION -> getString(R.string.action)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one after creation and each return from
        // another screen. Nothing is sent when the request is null.
        request?.let { reloadTrigger.onNext(it) }
    }
}
