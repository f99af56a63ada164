/*
 * Binds a message sent by the current user. It rebuilds the content container with the own-side
 * layout for the content type, then lets a MessageContentBinder fill it.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.view.LayoutInflater
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import kotlinx.android.synthetic.main.item_message_own.view.*

class MessageOwnBinder : BaseAdapterBinder<MessageListView.Item.OwnMessage>(
    MessageListView.Item.OwnMessage::class,
    R.layout.item_message_own
) {

    private val messageContentBinder = MessageContentBinder()

    override fun onBind(view: View, position: Int, item: MessageListView.Item.OwnMessage) {
        // Recycled rows would otherwise keep the previous message's content views.
        view.container.removeAllViews()
        LayoutInflater.from(view.context).inflate(
            when (item.content) {
                is MessageList.Content.Text -> R.layout.item_message_own_text
                is MessageList.Content.Image -> R.layout.item_message_own_image
                is MessageList.Content.Video -> R.layout.item_message_own_video
                is MessageList.Content.Audio -> R.layout.item_message_own_audio
                is MessageList.Content.Attachment -> R.layout.item_message_own_attachment
                is MessageList.Content.GIF -> R.layout.item_message_gif_own
            },
            view.container,
            true
        )

        // This runs only after the matching layout has been inflated into the container.
        messageContentBinder.bind(view.container, item.content)
    }
}
