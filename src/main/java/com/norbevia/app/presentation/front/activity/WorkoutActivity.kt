/*
 * Shows a workout's title, its list of exercises, an optional collapsible HTML description and a
 * start button. The workout data, the history request and the origin nav item each come from a
 * parameter serialized into the launching intent, read lazily on first access. The presenter is
 * subscribed at the end of onCreated and unsubscribed in onDestroying. While subscribed, it calls
 * displayWorkout, displayExercises and openGroups. openGroups hands the grouped workout on to
 * ExerciseGroupActivity and closes this screen.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityWorkoutlistBinding
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.presentation.workout.ExerciseGroupView
import com.norbevia.app.domain.presentation.workout.WorkoutPresenter
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.domain.structure.request.WorkoutHistoryRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.WorkoutListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

// Reads the parameter of type T that was serialized into this intent.
private inline fun <reified T : Any> Intent.serializedParameters(): T {
    val serializer: ParametersSerializer = NorbeViaApplication.instance.getKoin().instanceRegistry
        .resolve(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
    return serializer.read(this, T::class) ?: throw NoSuchElementException()
}

class WorkoutActivity : BaseActivity<ActivityWorkoutlistBinding>(), WorkoutView {

    private val presenter by inject<WorkoutPresenter>()

    override fun getActivityLayout() = R.layout.activity_workoutlist

    override val workoutData by lazy {
        intent.serializedParameters<WorkoutView.WorkoutData>()
    }

    override val workoutHistoryData by lazy {
        intent.serializedParameters<WorkoutHistoryRequest>()
    }

    private val adapter: WorkoutListAdapter by lazy {
        WorkoutListAdapter()
    }

    override val startTrigger: Observable<Unit> by lazy {
        // Each tap on the start button emits Unit, and the button is looked up by id only when the
        // trigger is first read.
        findViewById<Button>(R.id.start_workout).clicks()
    }

    override val origin: NavBarItemType by lazy {
        intent.serializedParameters<NavBarItemType>()
    }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        // The tint comes from the theme's colorPrimary attribute, resolved at runtime, rather than
        // from a fixed colour resource.
        binding.startWorkout.backgroundTintList = ColorStateList.valueOf(getAttributeColor(R.attr.colorPrimary))
        presenter.subscribe(this)
    }

    override fun openGroups(group: ExerciseGroupView.GroupedWorkout) {
        // This is the same registry lookup as serializedParameters, but here it writes the
        // parameters into an intent instead of reading them.
        val serializer: ParametersSerializer = NorbeViaApplication.instance.getKoin().instanceRegistry
            .resolve(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        startActivity(
            serializer.write(
                Intent(this, ExerciseGroupActivity::class.java),
                listOf(group)
            )
        )
        // Finishing right after startActivity removes this screen from the back stack, so going
        // back from the group screen skips it.
        finish()
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun displayWorkout(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun displayExercises(exercises: List<WorkoutListItem>, description: String?) {
        adapter.setItems(exercises)
        if (!description.isNullOrBlank()) {
            binding.expandTextView.visibility = View.VISIBLE
            // The description is rendered as HTML markup, not as plain text.
            binding.expandTextView.setText(Html.fromHtml(description))
            // lineCount is only reliable after layout, so the check is posted to run once the text
            // has been measured. For example, with a limit of 4, a six-line description shows the
            // more button and a three-line one hides it.
            binding.expandableText.post {
                binding.more.visibility = if (binding.expandableText.lineCount > resources.getInteger(R.integer.expandable_extended_limit)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // The more button just triggers expandCollapse, so both controls toggle the same
            // expand state.
            binding.more.setOnClickListener {
                binding.expandCollapse.performClick()
            }
        } else {
            // A null, empty or whitespace-only description hides the whole text block.
            binding.expandTextView.visibility = View.GONE
        }
    }
}
