/*
 * Renders the user's community list as a passive view. User actions are pushed into Rx subjects
 * that the injected presenter can observe once the fragment passes itself to its subscribe method,
 * and the overridden view methods render the list, the empty state and the refresh spinner, or
 * open other screens. A reload is requested on resume, when the fragment is shown again, and on
 * pull-to-refresh. Every screen change builds its Intent through koin().serializer.write with the
 * target activity type and any payload.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentCommunitieslistBinding
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.communities.CommunitiesListView
import com.norbevia.app.domain.presentation.communities.CommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.CommunityItemView
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.AddCommunityActivity
import com.norbevia.app.presentation.front.activity.CommunityActivity
import com.norbevia.app.presentation.front.activity.MentionsReactionsActivity
import com.norbevia.app.presentation.front.adapter.CommunityListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.front.dialog.ConfirmationDialog
import com.norbevia.app.presentation.util.module.ContextualBottomSheet
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class CommunitiesListFragment: BaseFragment<FragmentCommunitieslistBinding>(), CommunitiesListView {

    override fun getFragmentLayout() = R.layout.fragment_communitieslist
    private val presenter : CommunitiesPresenter by inject()
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    override val addCommunityClickTrigger: PublishSubject<Unit> = PublishSubject.create()
    /**
     * A BehaviorSubject replays its latest value to late subscribers, so an observer that
     * subscribes later still receives the last tapped community.
     */
    override val communityClickTrigger = BehaviorSubject.create<CommunityList.Community>()
    override val mentionAndReactionsClickTrigger = BehaviorSubject.create<Unit>()
    override val contextualCommunityTrigger = PublishSubject.create<CommunityList.Community>()
    override val deleteCommunityTrigger = PublishSubject.create<CommunityList.Community>()
    override val editCommunityClickTrigger = PublishSubject.create<CommunityList.Community>()
    override val onClientTrigger = PublishSubject.create<Unit>()

    /**
     * Built lazily on first access in onCreated, when the arguments exist. It throws if there are
     * no arguments or they hold no UserType. The mentions callback opens the screen directly,
     * while the other two feed the click subjects.
     */
    private val adapter: CommunityListAdapter by lazy {
        // The user type is passed in the fragment arguments
        val userType = koin().serializer.read(arguments!!, UserType::class)
            ?: throw NoSuchElementException()
        CommunityListAdapter (
            { openMentionsAndReactions() },
            { communityClickTrigger.onNext(it) },
            { contextualCommunityTrigger.onNext(it) },
            userType
        )
    }

    /**
     * presenter.subscribe(this) must come first, because a PublishSubject only delivers to
     * observers that are already subscribed and an earlier onClientTrigger emission would be lost.
     */
    override fun onCreated() {
        presenter.subscribe(this)

        if (NorbeViaApplication.getInstance().isClient) {
            onClientTrigger.onNext(Unit)
        }

        binding.swipeContainer.setOnRefreshListener { reloadTrigger.onNext(Unit) }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // view is non-null here, since the layout is already bound when onCreated runs.
        view!!.findViewById<ImageView>(R.id.toolbarAddCommunity).setOnClickListener{
            addCommunityClickTrigger.onNext(Unit)
        }
    }

    /**
     * Pairs with the subscribe call in onCreated.
     */
    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun openAddCommunity() {
        mContext.startActivity(
            koin().serializer.write<AddCommunityActivity>(mContext)
        )
    }

    /**
     * The reverse of presentEmptyCommunities. It also stops the refresh spinner before swapping in
     * the new items.
     */
    override fun presentCommunities(communities: List<CommunityItemView>) {
        binding.apply {
            swipeContainer.visibility = View.VISIBLE
            emptyCommunityPlaceholder.visibility = View.GONE
            hideSwipeRefresh()
            adapter.setItems(communities)
        }
    }

    fun openMentionsAndReactions(){
        mContext.startActivity(
            koin().serializer.write<MentionsReactionsActivity>(mContext)
        )
    }


    /**
     * The application's current userType travels with the community, so the opened screen gets
     * both.
     */
    override fun openCommunity(community: CommunityList.Community) {
        mContext.startActivity(koin().serializer
            .write<CommunityActivity>(mContext, community, NorbeViaApplication.getInstance().userType)
        )
    }

    /**
     * Editing reuses the creation screen; passing the community in the Intent is what separates
     * edit from add.
     */
    override fun editCommunity(community: CommunityList.Community) {
        mContext.startActivity(koin().serializer
            .write<AddCommunityActivity>(mContext, community)
        )
    }

    /**
     * Hide and show transactions do not call onResume, so a fragment that becomes visible again
     * reloads here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            reloadTrigger.onNext(Unit)
        }
    }

    /**
     * A null delete handler is handed to the bottom sheet for the default community.
     */
    override fun showContextualOptions(community: CommunityList.Community) {
        // The default community cannot be deleted
        val onDelete =
            if (community.isDefault) null
            else ::showDeleteCommunity

        // activity is null when the fragment is detached; in that case no sheet is opened.
        this.activity?.let {
           ContextualBottomSheet(
               binding.container,
               it,
               community,
               editCommunityClickTrigger::onNext,
               onDelete
           ).open()
        }
    }

    /**
     * INVISIBLE hides the add button but keeps its layout space, so the toolbar does not shift.
     */
    override fun enableClientViews() {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbarAddCommunity.visibility = View.INVISIBLE
        binding.toolbar.findViewById<ImageView>(R.id.toolbarIcon).visibility = View.VISIBLE
    }

    /**
     * The community title fills the format placeholder in the string resource. The delete trigger
     * fires only when the dialog result is true.
     */
    private fun showDeleteCommunity(community: CommunityList.Community) {
        ConfirmationDialog(
            mContext,
            getString(R.string.sure_delete_community).format(community.title),
            R.drawable.icon_delete
        ) { if (it) deleteCommunityTrigger.onNext(community) }.show()
    }

    /**
     * Runs on each resume. Together with onHiddenChanged, this can ask for a reload more than
     * once.
     */
    override fun onResume() {
        super.onResume()
        reloadTrigger.onNext(Unit)
    }

    override fun hideSwipeRefresh() { binding.swipeContainer.isRefreshing = false }

    override fun showSwipeRefresh() { binding.swipeContainer.isRefreshing = true }

    /**
     * Receivers must register for the exact action string and read the same extra keys.
     * LocalBroadcastManager delivers only within this app process.
     */
    override fun broadcastPostsBadge(badge: String) {
        val intent = Intent("broadCastBadgeNumber")
        intent.putExtra("badgeCount", badge)
        intent.putExtra("navBarItemType", NavBarItemType.COMMUNITIES)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Leaves the refresh spinner state unchanged; only presentCommunities clears it here.
     */
    override fun presentEmptyCommunities() {
        binding.apply {
            swipeContainer.visibility = View.GONE
            emptyCommunityPlaceholder.visibility = View.VISIBLE
        }
    }
}
