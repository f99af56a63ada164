/*
 * Builds the navigation for an impersonated session. Actions, progress and data are always
 * present, and a nutrition item is appended as the fourth when the permission list allows it. The
 * action and progress fragments are tagged with UserType.IMPERSONATED through withExtras, while
 * data and nutrition come from their own factory functions. Each fragment is built only when its
 * item's lambda is invoked.
 */
package com.norbevia.app.presentation.injection.injected

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.presentation.front.fragment.ProgressFragment
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.app.presentation.util.extension.withExtras
import com.norbevia.app.presentation.util.module.Navbar

class ImpersonatedNavbar: Navbar {
    /**
     * Of the permissions, only isNutritionEnabled is consulted.
     */
    override fun getItems(permissions: PermissionList): List<Navbar.Item> {
        // The titles here use navbar_home, progress_title and data_title rather than the
        // navbar_actions and navbar_data strings of the client list, though the icons are the
        // same.
        val initItems = listOf(
            Navbar.Item(
                type = NavBarItemType.ACTION,
                selected = R.drawable.ic_home,
                deselected = R.drawable.ic_home,
                title = R.string.navbar_home,
                generateFragment = {
                    TaskListFragment().withExtras(UserType.IMPERSONATED)
                }
            ),
            Navbar.Item(
                type = NavBarItemType.PROGRESS,
                selected = R.drawable.ic_progress,
                deselected = R.drawable.ic_progress,
                title = R.string.progress_title,
                generateFragment = {
                    ProgressFragment().withExtras(UserType.IMPERSONATED)
                }
            ),
            Navbar.Item(
                type = NavBarItemType.DATA,
                selected = R.drawable.ic_data,
                deselected = R.drawable.ic_data,
                title = R.string.data_title,
                generateFragment = {
                    impersonatedDataFragment()
                }
            )
        )

        // With nutrition enabled the result is actions, progress, data, nutrition; otherwise it is
        // the three base items in that order.
        return if (permissions.isNutritionEnabled()) {
            initItems + Navbar.Item(
                type = NavBarItemType.NUTRITION,
                selected = R.drawable.ic_nutrition,
                deselected = R.drawable.ic_nutrition,
                title = R.string.nutrition,
                generateFragment = {
                    impersonatedNutritionFragment()
                }
            )
        } else {
            initItems
        }
    }
}
