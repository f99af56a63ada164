/*
 * Acts as a host that places a single ProgressFragment into its container on creation. The child
 * is given the Client progress request and the CLIENT user type, and it does all the loading and
 * display.
 */
package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientprogressBinding
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras

class ClientProgressFragment : BaseFragment<FragmentClientprogressBinding>() {

    override fun getFragmentLayout() = R.layout.fragment_clientprogress

    override fun onCreated() {
        // A child restored into the container is kept rather than another added over it.
        if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) childFragmentManager.beginTransaction().apply {
            add(R.id.containerFragment, ProgressFragment().withExtras(GetProgressRequest.Client, UserType.CLIENT))
            commit()
        }
    }

    /**
     * This is left empty because the host holds no subscriptions, and the child fragment is
     * removed together with it.
     */
    override fun onDestroying() {

    }
}
