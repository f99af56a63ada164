/*
 * Binds the footer line under a message group, naming the sender and the date. The string resource
 * depends on the app's role: the client app always uses the client-coach wording, and otherwise
 * item.isCoach selects coach-coach or coach-client. The date is formatted with a formatter
 * obtained from the constructor's context and the footer date pattern resource.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.content.Context
import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.dateFormatter

class MessageFooterBinder(context: Context) : BaseAdapterBinder<MessageListView.Item.Footer>(MessageListView.Item.Footer::class, R.layout.item_message_footer) {

    private val footerDateFormatter by context.dateFormatter(R.string.message_dateformat_footer)

    override fun onBind(view: View, position: Int, item: MessageListView.Item.Footer) {
        // Whichever string is chosen receives the name first and the formatted date second, so all
        // three resources must take their arguments in that order.
        view.findViewById<TextView>(R.id.date).text = view.context.getString(
            if (NorbeViaApplication.instance.isClient)
                R.string.message_footer_client_coach
            else if (item.isCoach)
                R.string.message_footer_coach_coach
            else
                R.string.message_footer_coach_client,
            item.name, footerDateFormatter.format(item.date)
        )
    }
}
