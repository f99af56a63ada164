/*
 * Lets the user report a post with a message. The post is read from the intent by
 * ParametersSerializer. The presenter gets this view in onCreated and listens to text changes and
 * to reportTrigger. It switches the report button with setReportState and ends the screen through
 * close.
 */
package com.norbevia.app.presentation.front.activity

import android.graphics.Typeface
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityReportPostBinding
import com.norbevia.app.domain.presentation.communities.ReportPostPresenter
import com.norbevia.app.domain.presentation.communities.ReportPostView
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ReportPostActivity : BaseActivity<ActivityReportPostBinding>(), ReportPostView {

    private val presenter: ReportPostPresenter by inject()

    /**
     * Lazy, so the text stream is built from the binding only when it is first asked for.
     */
    override val searchValueTrigger: Observable<String> by lazy { binding.postText.textChangesString() }

    /**
     * A BehaviorSubject keeps the last reported post and replays it to any later subscriber.
     */
    override val reportTrigger: BehaviorSubject<Post> = BehaviorSubject.create<Post>()

    /**
     * Unlike the other screens, this read may yield null: the type is nullable and nothing is
     * thrown here.
     */
    override val post: Post? by lazy {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        serializer.read(intent, Post::class)
    }

    override fun onCreated() {
        // Focus goes to the text field so the user can start typing at once.
        binding.postText.requestFocus()
        binding.message.setText(getText(R.string.report_post_message))
        binding.message.typeface = Typeface.DEFAULT_BOLD

        binding.report.setOnClickListener {
            // The !! throws at click time if the intent carried no Post.
            reportTrigger.onNext(post!!)
        }

        binding.toolbarBack.setOnClickListener { close() }
        presenter.onSubscribed(this)
    }

    override fun onDestroying() = Unit

    override fun getActivityLayout(): Int = R.layout.activity_report_post

    override fun setReportState(state: Boolean) {
        binding.report.isEnabled = state
    }

    override fun close() {
        finish()
    }
}
