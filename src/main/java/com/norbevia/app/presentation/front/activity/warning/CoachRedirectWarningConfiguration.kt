/*
 * Supplies the coach redirect warning: the superclass gets its icon and strings, and onAction
 * opens this app's own store listing, trying the market URI first and the web page second.
 */
package com.norbevia.app.presentation.front.activity.warning

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.norbevia.app.R

class CoachRedirectWarningConfiguration(private val context: Context) : WarningConfiguration(
    icon = R.drawable.icon_warning_redirect,
    title = R.string.warning_redirect_coach_title,
    description = R.string.warning_redirect_coach_description,
    action = R.string.warning_redirect_coach_action,
    close = R.string.warning_redirect_coach_close
) {

    override fun onAction() {
        val marketUrl = "market://details?id=com.norbevia.app"
        val externalUrl = "https://play.google.com/store/apps/details?id=com.norbevia.app"

        try {
            // If no app handles the market scheme, ActivityNotFoundException falls through to the
            // browser URL below, and a failure there is not caught.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
