/*
 * Supplies the client redirect warning: the superclass gets the icon and string resources to show,
 * and onAction opens another app's store listing.
 */
package com.norbevia.app.presentation.front.activity.warning

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.norbevia.app.R

class ClientRedirectWarningConfiguration(private val context: Context) : WarningConfiguration(
    icon = R.drawable.icon_warning_redirect,
    title = R.string.warning_redirect_client_title,
    description = R.string.warning_redirect_client_description,
    action = R.string.warning_redirect_client_action,
    close = R.string.warning_redirect_client_close
) {

    override fun onAction() {
        val marketUrl = "market://details?id=com.habitcatalyst.reminderapp"
        val externalUrl = "https://play.google.com/store/apps/details?id=com.habitcatalyst.reminderapp"

        try {
            // NEW_TASK lets the start succeed from a non-activity context; if no app handles the
            // market scheme, ActivityNotFoundException sends control to the web URL below.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
