package com.norbevia.app.presentation.front.activity.warning

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What the warning screen shows and does: its icon and texts, the main action, and an optional
 * close button. onClose tells whether leaving the screen is allowed.
 */
abstract class WarningConfiguration(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val action: Int,
    @StringRes val close: Int?
) {
    /**
     * Runs when the main action button is pressed. Each warning defines its own action.
     */
    abstract fun onAction()

    /**
     * Return false to keep the user on the screen.
     */
    open fun onClose(): Boolean = true
}
