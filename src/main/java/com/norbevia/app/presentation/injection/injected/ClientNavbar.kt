/*
 * Builds the client's bottom navigation: always five items in a fixed order, namely actions, a
 * permission-dependent second slot, data, messages and resources. Each item carries its icons,
 * title and a lambda that creates the fragment only when called, so building the list instantiates
 * no fragments. resolveCommunityItem fills the second slot from the given PermissionList.
 */
package com.norbevia.app.presentation.injection.injected

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.presentation.front.fragment.ClientProgressFragment
import com.norbevia.app.presentation.front.fragment.ClientDataFragment
import com.norbevia.app.presentation.front.fragment.ResourceListFragment
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.app.presentation.util.extension.withExtras
import com.norbevia.app.presentation.util.module.Navbar
import com.norbevia.app.domain.presentation.client.UserType

class ClientNavbar: Navbar {
    override fun getItems(permissions: PermissionList): List<Navbar.Item> {
        // Every item here uses one drawable for both the selected and deselected states, so the
        // icon itself does not change on selection.
        return listOf(
            Navbar.Item(
                type = NavBarItemType.ACTION,
                selected = R.drawable.ic_home,
                deselected = R.drawable.ic_home,
                title = R.string.navbar_actions,
                generateFragment = {
                    TaskListFragment().withExtras(UserType.CLIENT)
                }
            ),
            resolveCommunityItem(permissions),
            Navbar.Item(
                type = NavBarItemType.DATA,
                selected = R.drawable.ic_data,
                deselected = R.drawable.ic_data,
                title = R.string.navbar_data,
                generateFragment = {
                    ClientDataFragment().withExtras(UserType.CLIENT)
                }
            ),
            Navbar.Item(
                type = NavBarItemType.MESSAGES,
                selected = R.drawable.ic_message_client,
                deselected = R.drawable.ic_message_client,
                title = R.string.navbar_messages,
                generateFragment = {
                    clientMessagesFragment()
                }
            ),
            Navbar.Item(
                type = NavBarItemType.RESOURCES,
                selected = R.drawable.ic_resources,
                deselected = R.drawable.ic_resources,
                title = R.string.navbar_resources,
                generateFragment = {
                    ResourceListFragment()
                }
            )
        )
    }

    /**
     * Chooses the second navbar slot. When isCommunityEnabled() is true the client sees
     * communities in that position, otherwise progress, so the list length stays five either way.
     */
    private fun resolveCommunityItem(permissions: PermissionList): Navbar.Item {
        return if (permissions.isCommunityEnabled()) {
            Navbar.Item(
                type = NavBarItemType.COMMUNITIES,
                selected = R.drawable.ic_community,
                deselected = R.drawable.ic_community,
                title = R.string.navbar_communities,
                generateFragment = {
                    clientCommunitiesFragment()
                }
            )
        } else {
            // With communities disabled the order becomes actions, progress, data, messages,
            // resources.
            Navbar.Item(
                type = NavBarItemType.PROGRESS,
                selected = R.drawable.ic_progress,
                deselected = R.drawable.ic_progress,
                title = R.string.navbar_progress,
                generateFragment = {
                    ClientProgressFragment().withExtras(UserType.CLIENT)
                }
            )
        }
    }
}
