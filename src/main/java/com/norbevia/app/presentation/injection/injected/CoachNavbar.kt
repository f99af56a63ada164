/*
 * Builds the coach's navigation items. Messages, clients and compliance always appear in that
 * order, and a communities item is appended as the fourth only when the permissions enable
 * communities. Each fragment is created only when its item's generateFragment lambda is called.
 */
package com.norbevia.app.presentation.injection.injected

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.presentation.front.fragment.ClientComplianceFragment
import com.norbevia.app.presentation.util.module.Navbar

class CoachNavbar : Navbar {
    override fun getItems(permissions: PermissionList): List<Navbar.Item> {
        // Unlike the client and impersonated lists, no item here is given a UserType through
        // withExtras.
        val initItems = listOf(
            Navbar.Item(
                type = NavBarItemType.MESSAGES,
                selected = R.drawable.navbar_messages,
                deselected = R.drawable.navbar_messages,
                title = R.string.navbar_messages,
                generateFragment = {
                    coachMessagesFragment()
                }
            ),
            Navbar.Item(
                type = NavBarItemType.CLIENTS,
                selected = R.drawable.navbar_clients,
                deselected = R.drawable.navbar_clients,
                title = R.string.navbar_clients,
                generateFragment = {
                    coachClientsFragment()
                }
            ),
            Navbar.Item(
                type = NavBarItemType.COMPLIANCE,
                selected = R.drawable.navbar_compliance,
                deselected = R.drawable.navbar_compliance,
                title = R.string.navbar_compliance,
                generateFragment = {
                    ClientComplianceFragment()
                }
            )
        )

        // The plus operator yields a new four-element list and leaves initItems unchanged, so with
        // communities disabled the same three-item list is returned as it is.
        return if (permissions.isCommunityEnabled()) {
            initItems + Navbar.Item(
                type = NavBarItemType.COMMUNITIES,
                selected = R.drawable.navbar_communities,
                deselected = R.drawable.navbar_communities,
                title = R.string.navbar_communities,
                generateFragment = {
                    coachCommunitiesFragment()
                }
            )
        } else {
            initItems
        }
    }
}
