/*
 * Supplies an update warning that cannot be dismissed: a null close hides the close button, and
 * onClose returning false ignores back presses.
 */
package com.norbevia.app.presentation.front.activity.warning

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.norbevia.app.R

class UpdateWarningConfiguration(private val context: Context) : WarningConfiguration(
    icon = R.drawable.icon_warning_update,
    title = R.string.warning_update_title,
    description = R.string.warning_update_description,
    action = R.string.warning_update_action,
    close = null
) {

    override fun onAction() {
        val marketUrl = "market://details?id=com.norbevia.coachkav"
        val externalUrl = "https://play.google.com/store/apps/details?id=com.norbevia.coachkav"

        // The market URI is tried first, and the web listing is opened only when no activity
        // handles it.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * WarningActivity calls super.onBackPressed only on true.
     */
    override fun onClose(): Boolean = false
}
