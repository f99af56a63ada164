/*
 * Fills one comment row from a Post with the author's name, the creation time as relative text and
 * the post body; the item class and row layout are passed to BaseAdapterBinder.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.DateFormatter

class CommentsBinder(
  val onMore: (Post) -> Unit
) : BaseAdapterBinder<Post>(Post::class, R.layout.community_comment_item) {

  override fun onBind(view: View, position: Int, post: Post) {
    view.findViewById<TextView>(R.id.name).text = post.user?.name
    // A new DateFormatter is built from the row's context on every bind.
    view.findViewById<TextView>(R.id.date).text = DateFormatter(view.context).formatRelativeTime(post.createdAt)
    view.findViewById<TextView>(R.id.content).text = post.description
  }
}
