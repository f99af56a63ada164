package com.norbevia.app.domain.presentation.menu

/**
 * Model that represents the side menu item
 */
data class SideMenuItem(val id: MenuId,
                        val title: String,
                        val resource: Int,
                        val hasDivider: Boolean = false)
