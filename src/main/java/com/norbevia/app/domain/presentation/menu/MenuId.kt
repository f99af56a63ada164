package com.norbevia.app.domain.presentation.menu

/**
 * Entries of the side menu; logout has its own trigger.
 */
enum class MenuId { PROGRESS, NOTIFICATIONS, PROFILE, CONNECTED_APPS, NUTRITION }
