/*
 * Screen shown after a workout that serves as the view for WorkoutCompletePresenter. It hands the
 * presenter its inputs as Observables (complete clicks, back presses, message text and send
 * clicks), and the presenter drives the screen back through setMessage, setSendEnabled and
 * moveActivity. The presenter is subscribed at the end of onCreated, after theming and layout
 * choices, and unsubscribed in onDestroying. The workout data comes from the intent extras, and
 * whether its userID is blank decides both the visible layout and where moveActivity goes.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCompleteBinding
import com.norbevia.app.domain.presentation.workout.WorkoutCompletePresenter
import com.norbevia.app.domain.presentation.workout.WorkoutCompleteView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.textChangesString
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class CompleteActivity : BaseActivity<ActivityCompleteBinding>(),
    WorkoutCompleteView {
    private val presenter by inject<WorkoutCompletePresenter>()

    /**
     * lazy delays the view lookup until the presenter first reads this stream, so it does not run
     * while the activity is constructed and has no layout yet.
     */
    override val completeTrigger: Observable<Unit> by lazy { findViewById<TextView>(R.id.complete_workout).clicks() }
    /**
     * A BehaviorSubject keeps the latest back press and replays it to a later subscriber, so a
     * press made before the presenter subscribes is not lost.
     */
    override val backPressedTrigger = BehaviorSubject.create<Unit>()

    // The workout data is passed in through the intent extras
    override val workoutCompleteData: WorkoutCompleteView.WorkoutCompleteData by lazy {
        // Read lazily on first access, which here is the userID check in onCreated, so missing
        // extras fail the screen right at start with NoSuchElementException.
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, WorkoutCompleteView.WorkoutCompleteData::class) ?: throw NoSuchElementException()
    }

    override val messageInputTrigger: Observable<String> by lazy { binding.inputMessage.textChangesString() }
    override val messageSendTrigger: Observable<Unit> by lazy { binding.buttonSend.clicks() }

    override fun onCreated() {
        val primaryColor = ColorStateList.valueOf(getAttributeColor(R.attr.colorPrimary))
        findViewById<TextView>(R.id.header_title).setTextColor(primaryColor)
        findViewById<TextView>(R.id.buttonSend).backgroundTintList = primaryColor

        // Example: a userID of "abc" hides the main layout, while "" or "   " leaves it visible,
        // matching the finish branch in moveActivity.
        if (workoutCompleteData.userID.isNotBlank()) binding.mainLayout.visibility = View.GONE

        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * Every call replaces the input text and shows the success toast, so each call is treated as a
     * sent message.
     */
    override fun setMessage(text: String) {
        binding.inputMessage.setText(text)
        Toast.makeText(
            this,
            "Success! Your message has been sent to your coach.",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * A disabled button is also drawn at half opacity, so its state is visible as well as
     * enforced.
     */
    override fun setSendEnabled(enabled: Boolean) =
        binding.buttonSend.run {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.5f
        }

    /**
     * A non-blank userID returns to the previous screen. Otherwise MainActivity starts with an
     * empty parameter list and this activity is not finished.
     */
    override fun moveActivity() {
        if (workoutCompleteData.userID.isNotBlank())
            finish()
        else {
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                )
            startActivity(serializer.write(Intent(this, MainActivity::class.java), emptyList()))
        }
    }

    /**
     * super is never called, so back does not close the screen by itself. It only emits into
     * backPressedTrigger for the presenter to handle.
     */
    override fun onBackPressed() {
        backPressedTrigger.onNext(Unit)
    }

    override fun getActivityLayout(): Int = R.layout.activity_complete
}
