/*
 * Shows the list of mentions and reactions, reloads it and opens the post a chosen mention belongs
 * to. The activity is the view for MentionsAndReactionsPresenter. It pushes user actions out
 * through two subjects: item clicks from the adapter, and reloads from swipe-to-refresh and every
 * resume. The presenter calls back into the present and swipe-refresh methods, and is attached in
 * onCreated and detached in onDestroying.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityMentionsReactionsBinding
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsPresenter
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsView
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.domain.structure.model.NotificationMentionList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.NotificationMentionsAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class MentionsReactionsActivity : BaseActivity<ActivityMentionsReactionsBinding>(), MentionsAndReactionsView {

    private val presenter: MentionsAndReactionsPresenter by inject()

    /**
     * BehaviorSubject keeps the latest value, so a subscriber that attaches after a click or
     * reload still receives it.
     */
    override val onMentionClickTrigger = BehaviorSubject.create<MentionedPost>()
    override val reloadTrigger = BehaviorSubject.create<Unit>()

    private val adapter: NotificationMentionsAdapter by lazy {
        // The adapter gets the subject's onNext as its click callback, so tapping a row emits that
        // MentionedPost into onMentionClickTrigger.
        NotificationMentionsAdapter( onMentionClickTrigger::onNext)
    }

    override fun onCreated() {
        presenter.onSubscribed(this)

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // Recycler
        binding.recycler.apply {
            val layoutManager = LinearLayoutManager(this@MentionsReactionsActivity)
            setLayoutManager(layoutManager)
            setAdapter(this@MentionsReactionsActivity.adapter)
        }

        binding.swipeContainer.setOnRefreshListener {
            // A pull-to-refresh only emits here; the spinner is cleared when hideSwipeRefresh is
            // called.
            reloadTrigger.onNext(Unit)
        }
    }


    override fun hideSwipeRefresh() {
        binding.swipeContainer.isRefreshing = false
    }

    override fun showSwipeRefresh() {
        binding.swipeContainer.isRefreshing = true
    }

    /***********************
     * Lifecycle
     ***********************/

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Emits on every return to the foreground, the first one after creation included, so the
        // list is refetched whenever the screen becomes visible again.
        reloadTrigger.onNext(Unit)
    }

    override fun presentMentionsAndReaction(mentionsAndReactions: NotificationMentionList) {
        // The non-null assertion throws if mentioned is null; presentEmptyScreen is the path for
        // nothing to show.
        adapter.setItems(mentionsAndReactions.mentioned!!)
        binding.recycler.visibility = View.VISIBLE
        binding.emptyListPlaceholder.visibility = View.GONE
    }


    override fun presentPost(mentionedPost: MentionedPost) {

        binding.emptyListPlaceholder.visibility = View.GONE
        // For a mention with id 42 and parentPostId 7, post 7 opens with commentId 42. For a
        // mention with id 7 and no parent, post 7 opens with commentId null.
        val postId = mentionedPost.parentPostId ?: mentionedPost.id
        val commentId = if(mentionedPost.parentPostId != null) mentionedPost.id else null
        val postDetailsDTO = PostDetailsDTO(postId, mentionedPost.communityId, mentionedPost.user.id,commentId)
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        val intent = Intent(this, PostDetailsActivity::class.java).apply {
            putExtra("content", postDetailsDTO)
            putExtra("origin", PostOrigin.MENTIONSANDREACTIONS)
            // NO_HISTORY keeps the details activity out of the back stack once the user navigates
            // away from it.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        }
        // No extra parameters are given to the serializer; the post identity travels in the
        // content extra.
        startActivity(serializer.write(intent, emptyList()))
    }

    override fun presentEmptyScreen() {
        binding.recycler.visibility = View.GONE
        binding.emptyListPlaceholder.visibility = View.VISIBLE
    }

    override fun getActivityLayout() = R.layout.activity_mentions_reactions

}
