/*
 * Acts as a host that places a single MessageListFragment, built with the Client message request,
 * into its container on creation. The child carries the list behaviour itself, and this host holds
 * no state of its own.
 */
package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientmessagelistBinding
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras

class ClientMessageListFragment : BaseFragment<FragmentClientmessagelistBinding>() {

    override fun getFragmentLayout() = R.layout.fragment_clientmessagelist

    override fun onCreated() {
        if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) childFragmentManager.beginTransaction().apply {
            // Added only when the container holds no list, such as one restored with this
            // fragment.
            add(R.id.containerFragment, MessageListFragment().withExtras(GetMessageListRequest.Client))
            commit()
        }
    }

    /**
     * Nothing is released here, because the child list belongs to childFragmentManager and is torn
     * down with it.
     */
    override fun onDestroying() {

    }
}
