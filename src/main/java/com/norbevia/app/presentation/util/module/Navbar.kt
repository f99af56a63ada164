package com.norbevia.app.presentation.util.module

import androidx.fragment.app.Fragment

import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.structure.model.PermissionList

interface Navbar {
    /**
     * Which items appear depends on the given permissions.
     */
    fun getItems(permissions: PermissionList): List<Item>

    /**
     * Icons and title are resource ids; generateFragment builds the fragment only when called.
     */
    data class Item(val type: NavBarItemType, val selected: Int, val deselected: Int, val title: Int, val generateFragment: () -> Fragment)
}
