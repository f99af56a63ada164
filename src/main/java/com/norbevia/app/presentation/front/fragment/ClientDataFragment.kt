/*
 * Hosts a DataFragment holding a client's metrics and albums, choosing its setup by the user type
 * read from the arguments. The injected presenter is subscribed in onCreated and unsubscribed in
 * onDestroying. The presenter then calls presentImpersonated or presentClientFragment. Each method
 * toggles between the top bar and the toolbar, and adds a child DataFragment only when the
 * container is empty.
 */
package com.norbevia.app.presentation.front.fragment

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientdataBinding
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.data.ClientDataPresenter
import com.norbevia.app.domain.presentation.data.ClientDataView
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.android.ext.android.inject

class ClientDataFragment : BaseFragment<FragmentClientdataBinding>(), ClientDataView {

  private val presenter : ClientDataPresenter by inject()

  /**
   * Null when the arguments are missing or hold no UserType, so the presenter must handle a null
   * value.
   */
  override val userType by lazy { arguments?.withinApplication()?.read<UserType>() }

  override fun getFragmentLayout() = R.layout.fragment_clientdata

  override fun onCreated() {
    presenter.subscribe(this)
  }

  override fun onDestroying() {
    presenter.unsubscribe(this)
  }

  override fun presentImpersonated(client: Client) {
    // The impersonation top bar replaces the regular toolbar.
    binding.topBarView.visibility = View.VISIBLE
    binding.toolbar.visibility = View.GONE

    // Closing from the top bar finishes the host activity. This ends impersonation by returning to
    // whatever screen lies beneath.
    binding.topBarView.configure(activity?.window) { activity?.finish() }
    // A DataFragment restored into the container is kept rather than another stacked over it.
    if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) childFragmentManager.beginTransaction().apply {
      // The Coach requests carry the impersonated client's id, so metrics and albums are loaded
      // for that client rather than for the signed-in user.
      add(R.id.containerFragment, DataFragment().withExtras(GetMetricListRequest.Coach(client.id), GetAlbumListRequest.Coach(client.id)))
    }.commit()

  }

  override fun presentClientFragment() {
    // Reverses the impersonated layout: the top bar is hidden and the regular toolbar shown.
    binding.topBarView.visibility = View.GONE
    binding.toolbar.visibility = View.VISIBLE

    if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) childFragmentManager.beginTransaction().apply {
      // Client view uses the parameterless Client requests; the DataFragment is added only while
      // the container holds none.
      add(R.id.containerFragment, DataFragment().withExtras(GetMetricListRequest.Client, GetAlbumListRequest.Client))
    }.commit()


  }

}
