/*
 * Names navigation bar entries, letting setBadge target one of them.
 */
package com.norbevia.app.domain.presentation.main

enum class NavBarItemType {
    ACTION,
    COMMUNITIES,
    MESSAGES,
    DATA,
    RESOURCES,
    PROGRESS,
    CLIENTS,
    COMPLIANCE,
    NUTRITION
}
