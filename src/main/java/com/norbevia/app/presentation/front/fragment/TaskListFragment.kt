/*
 * Shows a day-by-day task list and passes user actions to a presenter through Rx subjects, while
 * the presenter calls back into the view methods here to render items, open activities and
 * dialogs, and broadcast badge counts. The presenter is subscribed in onCreated and unsubscribed
 * in onDestroying, and reloadTrigger fires again whenever the fragment resumes while visible or is
 * un-hidden. Activities are started by writing request objects into intent extras with a
 * ParametersSerializer resolved from the Koin registry. For non-client users, a floating action
 * menu emits the chosen TasksType on manageTaskTrigger.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentTasklistBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.presentation.resource.ResourceDisplayView
import com.norbevia.app.domain.presentation.task.TaskListPresenter
import com.norbevia.app.domain.presentation.task.TaskListView
import com.norbevia.app.domain.presentation.task.TaskReminderView
import com.norbevia.app.domain.presentation.task.TasksType
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ManageClientTasksActivity
import com.norbevia.app.presentation.front.activity.ResourceDisplayActivity
import com.norbevia.app.presentation.front.activity.TaskReminderActivity
import com.norbevia.app.presentation.front.activity.WorkoutActivity
import com.norbevia.app.presentation.front.adapter.TaskListAdapter
import com.norbevia.app.presentation.front.animation.ConfettiAnimation
import com.norbevia.app.presentation.front.animation.FabAnimation
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.front.dialog.ShareDialog
import com.norbevia.app.presentation.front.dialog.TaskStatusDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class TaskListFragment : BaseFragment<FragmentTasklistBinding>(), TaskListView {

    /**
     * Read once in onCreated, so it has to be set before the view is created to preselect a day.
     */
    var initialDay: CalendarDay? = null

    private val presenter: TaskListPresenter by inject()
    /**
     * Lazy so that each adapter item click is pushed straight into itemClickTrigger.
     */
    private val adapter: TaskListAdapter by lazy { TaskListAdapter(itemClickTrigger::onNext) }
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Seeded with the current day, so a subscriber gets today at once; later it replays the most
     * recently tapped day to anyone who subscribes late.
     */
    override val dayClickTrigger: BehaviorSubject<CalendarDay> =
        BehaviorSubject.createDefault(CalendarDay.current())
    override val itemClickTrigger: BehaviorSubject<TaskListView.Item.Entry<*>> =
        BehaviorSubject.create()
    override val statusDialogResultTrigger: BehaviorSubject<TaskListView.StatusDialogResult> =
        BehaviorSubject.create()
    override val getStreaksShareMemberImage: BehaviorSubject<Unit> = BehaviorSubject.create()
    /**
     * Lazy because the host activity only exists after attachment; the cast requires the host to
     * be MainActivity.
     */
    override val taskListData: TaskListView.TaskListData by lazy {
        TaskListView.TaskListData((activity as MainActivity).userId)
    }
    override val isClientUser: Boolean by lazy { NorbeViaApplication.instance.isClient }
    override val manageTaskTrigger: BehaviorSubject<TasksType> = BehaviorSubject.create()
    override val client: Client? by lazy { (activity as MainActivity).client }
    /**
     * True while the FAB menu is open; every FAB or menu-item tap flips it through
     * FabAnimation.rotate.
     */
    private var rotateFab = false

    override fun getFragmentLayout() = R.layout.fragment_tasklist

    override fun onCreated() {
        binding.dates.dayListener = dayClickTrigger::onNext
        initialDay?.let { binding.dates.changeDayTrigger.onNext(it) }
        // Limits the calendar to a null start and an end one year after the current day.
        binding.dates.changeRangeTrigger.onNext(CalendarView.Range(
            null,
            CalendarDay { add(Calendar.YEAR, 1) })
        )
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        binding.toolbarTitle.text = getString(R.string.navbar_actions)
        // Subscribed last, so the calendar listener, adapter and recycler are ready before the
        // presenter pushes anything.
        presenter.subscribe(this)
    }

    override fun onDestroying() = presenter.unsubscribe(this)

    override fun onResume() {
        super.onResume()
        // onResume also runs for a hidden fragment, so the reload is skipped then; onHiddenChanged
        // covers the moment it is shown.
        if (isVisible) {
            reloadTrigger.onNext(Unit)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) reloadTrigger.onNext(Unit)
    }

    override fun displayItems(items: List<TaskListView.Item>) = adapter.setItems(items)

    override fun openLesson(request: GetResourceRequest) {
        // A client opens its own resource without a user id; a coach opens it for the selected
        // client, and if no client is set, resourceRequest is null and nothing starts.
        val resourceRequest = if (isClientUser) {
            ResourceDisplayView.Request(resourceId = request.resourceId,
                                        created    = request.created)
        } else {
            client?.id?.let {
                ResourceDisplayView.Request(userID     = it,
                                            resourceId = request.resourceId,
                                            created    = request.created)
            }
        }

        resourceRequest?.let {
            // The serializer writes the parameters into the intent extras of the started activity
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            val intent = Intent(mContext, ResourceDisplayActivity::class.java)
            mContext.startActivity(serializer.write(intent, listOf(it)))
        }
    }

    override fun openWorkout(workout: WorkoutView.WorkoutData) {
        // Without an attached context nothing is started.
        context?.let {
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            val intent = Intent(it, WorkoutActivity::class.java)
            // The workout data and NavBarItemType.ACTION are written as two parameters, in this
            // order.
            it.startActivity(serializer.write(intent, listOf(workout, NavBarItemType.ACTION)))
        }
    }

    override fun openStatusDialog(item: TaskListView.Item.Entry<TaskList.Item.Task>) = item.origin.run {
        // The dialog reports the completed flag, which is wrapped with the tapped entry and sent
        // to the presenter.
        TaskStatusDialog(context!!, title, day.toDate(), iconUrl) { completed ->
            statusDialogResultTrigger.onNext(TaskListView.StatusDialogResult(item, completed))
        }.show()
        // Makes the expression body return Unit, whatever the run block would otherwise yield.
        Unit
    }

    override fun openReminder(request: TaskReminderView.Request) {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        val intent = Intent(mContext, TaskReminderActivity::class.java)
        mContext.startActivity(serializer.write(intent, listOf(request)))
    }

    override fun displayStreaks(streaks: Streaks) {
        context?.let { ctx ->
            ShareDialog(ctx,
                        getString(R.string.current_streak),
                        streaks.result.toString(),
                        getString(R.string.in_a_row),
                        R.drawable.complete_workout) {
                // Tapping share in the streak dialog asks the presenter for the member image to
                // share.
                getStreaksShareMemberImage.onNext(Unit)
            }.apply {
                show()
                // The confetti is drawn on the dialog's own window and is skipped when that window
                // is null.
                window?.let { ConfettiAnimation(ctx, it).show() }
            }
        }
    }

    override fun displayUserOptions(url: String) {
        Picasso.get()
            .load(url)
            .into(binding.toolbarRightIcon)
    }

    override fun displayCoachOptions() {
        // Coach mode swaps the client toolbar for the top bar, whose back action finishes the host
        // activity.
        binding.clientToolBar.visibility = View.GONE
        binding.topBarView.visibility = View.VISIBLE
        binding.topBarView.configure(activity?.window) {
            activity?.finish()
        }
    }

    override fun notifyIncompleteTask(amount: String) {
        // Sent through the in-app local broadcast manager; the count travels as a String together
        // with the ACTION nav bar item it belongs to.
        Intent("broadCastBadgeNumber").apply {
            putExtra("badgeCount", amount)
            putExtra("navBarItemType", NavBarItemType.ACTION)
        }.also {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(it)
        }
    }

    override fun manageClientTask(request: GetClientTasksRequest) {
        activity?.let {
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            val intent = Intent(it, ManageClientTasksActivity::class.java)
            it.startActivity(serializer.write(intent, listOf(request)))
        }
    }

    override fun displayShareContent(content: ContentToShare) {
        activity?.also { ShareContent(it).share(content) }
    }

    override fun onPresentCoach(presentWorkout: Boolean) {
        // Reads the same application flag that backs isClientUser; clients get no FAB menu at all.
        if (!NorbeViaApplication.instance.isClient) {
            // Declared as a read-only List var so that the + below can replace it with a new list
            // that has the workout entry added.
            var fabItems: List<Pair<View, TasksType>> = mutableListOf(
                Pair(binding.addActionLayout, TasksType.ACTION),
                Pair(binding.addLessonLayout, TasksType.LESSON),
                Pair(binding.assignProgramLayout, TasksType.PROGRAM)
            )
            if (presentWorkout) {
                // With presentWorkout the menu holds four entries, otherwise three and the workout
                // layout is hidden.
                fabItems = fabItems + Pair(binding.addWorkoutLayout, TasksType.WORKOUT)
            } else {
                binding.addWorkoutLayout.visibility = View.GONE
            }

            binding.addActions.setOnClickListener {
                // rotate returns the new open state, which is stored before displayMenuOptions
                // reads it.
                rotateFab = FabAnimation.rotate(it, !rotateFab)
                displayMenuOptions(fabItems)
            }
            binding.addActions.visibility = View.VISIBLE
            fabItems.forEach { (view, type) ->
                FabAnimation.init(view)
                view.setOnClickListener {
                    // A menu item can only be tapped while the menu is open, so this flip closes
                    // the menu before the chosen type is emitted.
                    rotateFab = FabAnimation.rotate(binding.addActions, !rotateFab)
                    displayMenuOptions(fabItems)
                    manageTaskTrigger.onNext(type)
                }
            }
        }
    }

    private fun displayMenuOptions(elements: List<Pair<View, TasksType>>) {
        elements.forEach { (view, _) ->
            if (rotateFab) {
                FabAnimation.showIn(view)
            } else {
                FabAnimation.showOut(view)
            }
        }
        // The overlay layer is shown only while the menu is open.
        binding.fabLayer.visibility = if (rotateFab) View.VISIBLE else View.GONE
    }
}
