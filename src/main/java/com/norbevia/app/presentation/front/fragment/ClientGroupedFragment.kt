/*
 * Shows the client list in grouped form, lets the user pick a client, and then reopens the main
 * screen as that client. The view exposes tab, search, reload and click streams that the injected
 * presenter consumes after subscribe, and the presenter answers through displayGroups and
 * openClientDisplay. Reloads fire on resume and on becoming shown, so the list refreshes whenever
 * the fragment returns to view.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientgroupedBinding
import com.norbevia.app.domain.presentation.client.ClientGroupedPresenter
import com.norbevia.app.domain.presentation.client.ClientGroupedView
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.adapter.ClientGroupedAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.tabChanges
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class ClientGroupedFragment : BaseFragment<FragmentClientgroupedBinding>(), ClientGroupedView {

    private val presenter: ClientGroupedPresenter by inject()
    /**
     * Tab position 0 maps to LETTER and 1 to GROUP, and any other position throws. The stream is
     * lazy, so binding is not read until the presenter first asks for it.
     */
    override val tabChangeTrigger by lazy {
        binding.tabs.tabChanges().map {
            when (it.position) {
                0 -> ClientListGrouped.Type.LETTER
                1 -> ClientListGrouped.Type.GROUP
                else -> throw IllegalArgumentException()
            }
        }
    }
    override val reloadTrigger = PublishSubject.create<Unit>()
    override val searchValueTrigger by lazy { binding.inputSearch.textChangesString() }
    /**
     * As a BehaviorSubject, it hands the most recently clicked item to any subscriber that joins
     * after the click.
     */
    override val clientClickTrigger = BehaviorSubject.create<ClientListItem>()
    /**
     * Each row click is pushed straight into clickTrigger, and that is how taps reach the
     * presenter.
     */
    private val adapter by lazy { ClientGroupedAdapter(clientClickTrigger::onNext) }

    override fun getFragmentLayout() = R.layout.fragment_clientgrouped

    override fun onCreated() {
        binding.toolbarProfile.setOnClickListener {
            // Activity parameters are written into the intent by the injected serializer
            val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            mContext.startActivity(serializer.write(Intent(mContext, ProfileActivity::class.java), emptyList()))
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // The presenter is attached last, once the recycler has its layout manager and adapter,
        // and it is detached again in onDestroying.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Resume fires only while the fragment is shown. Transitions through hide or show do not
        // call onResume, so onHiddenChanged covers those.
        if (isVisible) reloadTrigger.onNext(Unit)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) reloadTrigger.onNext(Unit)
    }

    override fun displayGroups(groups: List<ClientListGrouped.Group>) {
        adapter.setItems(groups)
    }

    override fun openClientDisplay(request: Client) {
        // The current activity is closed and MainActivity is started with the chosen client and
        // IMPERSONATED as its serialized parameters.
        activity?.finish()
        val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
        mContext.startActivity(
            serializer.write(Intent(mContext, MainActivity::class.java), listOf(request, UserType.IMPERSONATED))
        )
    }
}
