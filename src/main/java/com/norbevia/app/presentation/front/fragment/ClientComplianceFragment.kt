/*
 * Lists clients filtered by a compliance tab and a search field, and lets the user open one
 * client. The tab, search, reload and click streams are exposed to an injected presenter, which is
 * subscribed in onCreated and unsubscribed in onDestroying, and which pushes results back through
 * displayItems. Reloads are emitted on resume only while visible, and whenever the fragment stops
 * being hidden. Picking a client replaces the current activity with MainActivity in impersonated
 * mode.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientcomplianceBinding
import com.norbevia.app.domain.presentation.client.ClientCompliancePresenter
import com.norbevia.app.domain.presentation.client.ClientComplianceView
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.adapter.ClientComplianceAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.tabChanges
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class ClientComplianceFragment : BaseFragment<FragmentClientcomplianceBinding>(), ClientComplianceView {

  private val presenter : ClientCompliancePresenter by inject()

  /**
   * Each row click is forwarded straight into clientClickTrigger.
   */
  private val adapter by lazy { ClientComplianceAdapter(clientClickTrigger::onNext) }

  /**
   * Tab position maps to compliance level: 0 is LOW, 1 is HIGH, 2 is AT_RISK. Any other position,
   * for example a fourth tab at index 3, throws IllegalArgumentException inside the stream. Built
   * lazily so the binding is only read on first access.
   */
  override val tabChangeTrigger by lazy { binding.tabs.tabChanges().map { when(it.position) {0 -> Client.Compliance.LOW; 1 -> Client.Compliance.HIGH; 2 -> Client.Compliance.AT_RISK; else -> throw IllegalArgumentException() } } }
  override val reloadTrigger = PublishSubject.create<Unit>()
  override val searchValueTrigger by lazy { binding.inputSearch.textChangesString() }
  /**
   * BehaviorSubject, so the last clicked client is replayed to a new subscriber.
   */
  override val clientClickTrigger = BehaviorSubject.create<ClientListItem>()

  override fun getFragmentLayout() = R.layout.fragment_clientcompliance

  override fun onCreated() {
    // Opens the profile screen. No extra parameters are written into the intent.
    binding.toolbarProfile.setOnClickListener { mContext.startActivity(withinApplication<ParametersSerializer>().write(Intent(mContext, ProfileActivity::class.java))) }
    binding.recycler.layoutManager = LinearLayoutManager(context)
    binding.recycler.adapter = adapter
    presenter.subscribe(this)
  }

  override fun onDestroying() {
    presenter.unsubscribe(this)
  }

  override fun onResume() {
    super.onResume()
    // A resume while hidden sends no reload; onHiddenChanged covers the moment it is shown.
    if (isVisible)
      reloadTrigger.onNext(Unit)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    if (!hidden)
      reloadTrigger.onNext(Unit)
  }

  override fun displayItems(items: List<ClientListItem>) {
    adapter.setItems(items)
  }

  override fun openClientDisplay(request: Client) {
    // The host activity is finished first, then MainActivity starts with the chosen client marked
    // UserType.IMPERSONATED.
    activity?.finish()
    mContext.startActivity(withinApplication<ParametersSerializer>().write(Intent(mContext, MainActivity::class.java), request, UserType.IMPERSONATED))
  }
}
