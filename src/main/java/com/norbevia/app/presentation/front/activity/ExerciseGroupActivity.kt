/*
 * Shows one group of a grouped workout at a time, lets the user step forward and back through the
 * groups, and opens a completion screen after the last group. The workout is read once from the
 * launching intent. The view exposes clicks and adapter events as observables and subjects, which
 * the presenter subscribes to in onCreated and drops in onDestroying, and the presenter calls back
 * into setItems, openExerciseDetail, scrollToItem and the other view methods. The index of the
 * shown group is kept in order, which is saved with the instance state and restored.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityExercisegrouplistBinding
import com.norbevia.app.domain.presentation.workout.ExerciseDetailView
import com.norbevia.app.domain.presentation.workout.ExerciseGroupPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseGroupView
import com.norbevia.app.domain.presentation.workout.WorkoutCompleteView
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.SavePerformanceRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ExercisesListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject

class ExerciseGroupActivity : BaseActivity<ActivityExercisegrouplistBinding>(), ExerciseGroupView {

    private val presenter: ExerciseGroupPresenter by inject()

    /**
     * Lazy, so the view is looked up only when the trigger is first read rather than while the
     * activity is being constructed.
     */
    override val nextTrigger: Observable<Unit> by lazy { findViewById<ConstraintLayout>(R.id.next).clicks() }
    override val prevTrigger: Observable<Unit> by lazy { findViewById<LinearLayout>(R.id.preview).clicks() }
    /**
     * These subjects are fed by the adapter callbacks below, and a BehaviorSubject replays its
     * latest value to a new subscriber.
     */
    override val onClickTrigger: BehaviorSubject<TaskList.Item.Workout.Exercise> = BehaviorSubject.create()
    override val onSaveProgress: BehaviorSubject<SavePerformanceRequest> = BehaviorSubject.create()
    override val onSomthScrollItem: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Read on first access; if the serializer returns null this throws NoSuchElementException, so
     * the screen cannot run without a GroupedWorkout in its intent.
     */
    override val groupedWorkout: ExerciseGroupView.GroupedWorkout by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                .read(intent, ExerciseGroupView.GroupedWorkout::class) ?: throw NoSuchElementException()
    }

    /**
     * Forwards exercise clicks, save requests and scroll requests from the list rows into the
     * matching subjects.
     */
    private val adapter: ExercisesListAdapter by lazy {
        ExercisesListAdapter(
                onClickTrigger::onNext,
                onSaveProgress::onNext,
                onSomthScrollItem::onNext
        )
    }

    /**
     * Index into groupedWorkout.group.groups of the group currently shown.
     */
    var order = 0

    override fun getActivityLayout(): Int {
        return R.layout.activity_exercisegrouplist
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(savedInstanceState) {
            if (this != null) {
                order = getInt(ORDER_BUNDLE_KEY, 0)
                // With a step of 0, setItems re-applies the labels, title and list for the
                // restored group, for example the "previous" text when order is 2 of 4 groups; at
                // index 0 the defaults from onCreated stand.
                if (order > 0)
                    setItems(0)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ORDER_BUNDLE_KEY, order)
    }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener {
            this.onBackPressed()
        }
        // Needs at least one group, since it indexes groups at order directly.
        binding.toolbarTitle.text =
                groupedWorkout.group.groups[order].title

        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this@ExerciseGroupActivity)
            adapter = this@ExerciseGroupActivity.adapter
        }
        adapter.setItems(groupedWorkout.group.groups[order])
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun openExerciseDetail(exercise: TaskList.Item.Workout.Exercise) {
        val data = ExerciseDetailView.ExerciseDetailData(
                exercise,
                groupedWorkout.userId
        )
        val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
        startActivity(
                serializer.write(Intent(this, ExerciseDetailActivity::class.java), listOf<Any>(data))
        )
    }

    /**
     * step is relative to order, so pos = order + step. With 3 groups, pos 0 shows the first
     * group, 1 shows a middle group with "previous", and 2 shows the last group with the complete
     * label and icon. pos 3 opens the completion screen, and any other pos, such as -1, matches no
     * branch and changes nothing. The when takes the first matching branch.
     */
    override fun setItems(step: Int) {
        val pos = order + step
        when {
            pos == 0 -> {
                binding.previewText.text = ""
                order = pos
                binding.nextText.text = getString(R.string.calendar_dates_next)
                adapter.setItems(groupedWorkout.group.groups[pos])
                binding.recycler.scheduleLayoutAnimation()
                binding.toolbarTitle.text =
                        groupedWorkout.group.groups[pos].title

            }
            pos > 0 && pos < groupedWorkout.group.groups.size - 1 -> {
                adapter.setItems(groupedWorkout.group.groups[pos])
                binding.recycler.scheduleLayoutAnimation()
                binding.toolbarTitle.text =
                        groupedWorkout.group.groups[pos].title

                order = pos
                binding.previewText.text = getString(R.string.previous)
                binding.imageComplete.visibility = View.GONE
                binding.nextText.text = getString(R.string.calendar_dates_next)
            }
            pos == groupedWorkout.group.groups.size - 1 -> {
                adapter.setItems(groupedWorkout.group.groups[pos])
                binding.recycler.scheduleLayoutAnimation()
                binding.toolbarTitle.text =
                        groupedWorkout.group.groups[pos].title

                order = pos
                binding.nextText?.apply {
                    text = getString(R.string.complete)
                    binding.imageComplete.visibility = View.VISIBLE
                    binding.imageComplete.imageTintList = ColorStateList.valueOf(getAttributeColor(R.attr.colorPrimary))
                    setTextColor(ColorStateList.valueOf(getAttributeColor(R.attr.colorPrimary)))
                }

            }
            // Here order is left as it is, and finish() removes this screen so Back from the
            // completion screen does not return to it.
            pos == groupedWorkout.group.groups.size -> {
                val data = WorkoutCompleteView.WorkoutCompleteData(groupedWorkout.userId, TaskList.Item.Workout.Complete(groupedWorkout.group.id, groupedWorkout.group.title))
                val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                startActivity(serializer.write(Intent(this, CompleteActivity::class.java), listOf<Any>(data)))
                finish()

            }
        }
    }

    override fun successDialog() {
        Toast.makeText(this, "Progress Saved", Toast.LENGTH_LONG).show()
    }

    /**
     * The position arrives as a String and is parsed with toInt, which throws
     * NumberFormatException on non-numeric text.
     */
    override fun scrollToItem(position: String) {
        binding.recycler.smoothScrollToPosition(position.toInt())
    }

    /**
     * Sets currentProgress on every exercise with a matching id in the current group only. Because
     * this changes the objects held in groupedWorkout, the value is still there when the user
     * steps away and back to this group.
     */
    override fun updateExercisePerformance(exerciseID: String, performance: String) {
        groupedWorkout.group.groups[order].exercises.forEach {
            if (it.id == exerciseID) {
                it.currentProgress = performance
            }
        }
    }

    companion object {
        /**
         * Bundle key under which order survives recreation.
         */
        private const val ORDER_BUNDLE_KEY = "order_bundle_key"
    }
}
