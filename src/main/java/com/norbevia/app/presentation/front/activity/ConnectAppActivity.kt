/*
 * Lists the apps that can be connected and the apps already connected in two recycler views, and
 * serves as the view for ConnectedAppsPresenter. The presenter pushes each list through
 * presentAvailableApps and presentConnectedApps and asks for navigation through connectToApp. Item
 * clicks from both adapters go into one onItemClickTrigger. onResume emits reloadTrigger, so the
 * lists are requested again every time the screen returns to the foreground. The presenter is
 * attached in onCreated and detached in onDestroying.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityConnectedAppsBinding
import com.norbevia.app.domain.presentation.apps.ConnectedAppsPresenter
import com.norbevia.app.domain.presentation.apps.ConnectedAppsView
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ConnectedAppAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ConnectAppActivity : BaseActivity<ActivityConnectedAppsBinding>(), ConnectedAppsView {
    private val presenter by inject<ConnectedAppsPresenter>()

    /**
     * A PublishSubject delivers only events that happen after subscription, so clicks made before
     * the presenter subscribes are dropped.
     */
    override val onItemClickTrigger = PublishSubject.create<ConnectedAppItem>()
    override val reloadTrigger = PublishSubject.create<Unit>()

    /**
     * Both adapters share the same callback, so a click gives only the item, not which list it
     * came from.
     */
    private val availableAdapter by lazy { ConnectedAppAdapter(onItemClickTrigger::onNext) }
    private val connectedAdapter by lazy { ConnectedAppAdapter(onItemClickTrigger::onNext) }

    override fun onCreated() {
        presenter.onSubscribed(this)
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.availableRecycler.layoutManager = LinearLayoutManager(this)
        binding.availableRecycler.adapter = availableAdapter

        binding.connectedRecycler.layoutManager = LinearLayoutManager(this)
        binding.connectedRecycler.adapter = connectedAdapter
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun presentAvailableApps(apps: List<ConnectedAppItem>) {
        availableAdapter.setItems(apps)
    }

    override fun presentConnectedApps(apps: List<ConnectedAppItem>) {
        connectedAdapter.setItems(apps)
    }

    /**
     * The item's app string is compared with the enum constant's name. Example: "cronometer" opens
     * AppAgreementActivity with the item serialized as its only parameter, and any other value
     * does nothing.
     */
    override fun connectToApp(appItem: ConnectedAppItem) {
        when(appItem.app) {
            AppType.cronometer.name -> {
                val serializer = NorbeViaApplication.instance.koin.instanceRegistry
                    .resolve<ParametersSerializer>(
                        InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                    )
                startActivity(serializer.write(Intent(this, AppAgreementActivity::class.java), listOf(appItem)))
            }
        }
    }

    override fun getActivityLayout() = R.layout.activity_connected_apps

    override fun onResume() {
        super.onResume()

        // onCreated has already subscribed the presenter before the first onResume, so this
        // emission also triggers the initial load.
        reloadTrigger.onNext(Unit)
    }
}
