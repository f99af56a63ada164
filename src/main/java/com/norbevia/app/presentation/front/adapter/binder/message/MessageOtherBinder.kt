/*
 * Binds a message from another participant. It loads the avatar with Picasso, rebuilds the content
 * container with a layout chosen by content type, then lets a MessageContentBinder fill that
 * layout.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.view.LayoutInflater
import android.view.View
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_message_other.view.*

class MessageOtherBinder : BaseAdapterBinder<MessageListView.Item.OtherMessage>(
    MessageListView.Item.OtherMessage::class,
    R.layout.item_message_other
) {

    private val messageContentBinder = MessageContentBinder()

    override fun onBind(view: View, position: Int, item: MessageListView.Item.OtherMessage) {
        Picasso.get().load(item.avatarUrl).into(view.avatar)

        // Rows are recycled, so the container is emptied first. Otherwise a reused row would keep
        // the previous message's content layout beside the new one.
        view.container.removeAllViews()
        // Passing true as attachToRoot adds the inflated layout straight into the container.
        LayoutInflater.from(view.context).inflate(
            when (item.content) {
                is MessageList.Content.Text -> R.layout.item_message_other_text
                is MessageList.Content.Image -> R.layout.item_message_other_image
                is MessageList.Content.Video -> R.layout.item_message_other_video
                is MessageList.Content.Audio -> R.layout.item_message_other_audio
                is MessageList.Content.Attachment -> R.layout.item_message_other_attachment
                is MessageList.Content.GIF -> R.layout.item_message_gif_other
            },
            view.container,
            true
        )

        // This runs after inflation, so the container already holds the layout that matches this
        // content type.
        messageContentBinder.bind(view.container, item.content)
    }
}
