/*
 * Lists the users of one community and reports taps on them, acting as the view for
 * ManageCommunityClientsPresenter. The community comes from the starting intent. On every resume
 * its id is wrapped in a GetCommunityUsersRequest and pushed to reloadTrigger. A tapped row emits
 * a UserCommunityState on userSelected, built from the user's id, the community id and the user's
 * isInCommunity flag. Search text reaches the presenter through searchValueTrigger, and user lists
 * come back through showClientList.
 */
package com.norbevia.app.presentation.front.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityManageUserCommunityBinding
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsPresenter
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsView
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ManagerCommunityUsersAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ManageCommunityUsersActivity :
    BaseActivity<ActivityManageUserCommunityBinding>(), ManageCommunityClientsView {

    private val presenter: ManageCommunityClientsPresenter by inject()
    override val reloadTrigger = PublishSubject.create<GetCommunityUsersRequest>()
    /**
     * A BehaviorSubject replays the most recent selection to any new subscriber.
     */
    override val userSelected = BehaviorSubject.create<ManageCommunityClientsView.UserCommunityState>()

    override val searchValueTrigger: Observable<String> by lazy { binding.inputSearch.textChangesString() }

    private val adapter by lazy {
        // This requires a non-null community whenever a row is tapped, because the !! throws
        // otherwise. isInCommunity is passed as the user's current state, not a new one.
        ManagerCommunityUsersAdapter {
            userSelected.onNext(ManageCommunityClientsView.UserCommunityState(it.id, community!!.id, it.isInCommunity))
        }
    }

    // Community passed in the starting intent, read through the shared parameters serializer
    val community: CommunityList.Community? by lazy {
        // The serializer is resolved straight from the Koin registry, as in the client tasks
        // screen. The result is nullable, so onResume checks it before sending anything.
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, CommunityList.Community::class)
    }

    override fun getActivityLayout() = R.layout.activity_manage_user_community

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(this@ManageCommunityUsersActivity)
        binding.recycler.adapter = adapter
        // The recycler and adapter are attached before the presenter subscribes, so list results
        // have a place to go.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun close() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Only the community id goes into the request. A null community means no reload is ever
        // sent.
        community?.let { reloadTrigger.onNext(GetCommunityUsersRequest(it.id)) }
    }

    override fun showClientList(clients: CommunityUsersList) {
        // The items go straight to the adapter; there is no separate handling for an empty list
        // here.
        adapter.setItems(clients.items)
    }
}
