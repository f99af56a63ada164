/*
 * Drives a post's like counter. formatLikes(post, view, onLike) fills the label and checkbox and
 * sets the click listener. Each click toggles the checkbox and passes its new state to
 * changeLikeState, which updates the post and the label through the counting formatLikes(liked,
 * likes).
 */
package com.norbevia.app.presentation.logic.manager

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Post

class CommunityLikesManager {
    fun likesContainerVisibility(view: View, post: Post) {
        // A null count leaves the container as it was.
        val likes = post.likes ?: return
        view.findViewById<ConstraintLayout>(R.id.likesContainer).visibility =
            if (likes > 0) View.VISIBLE else View.GONE
    }

    fun changeLikeState(post: Post, view: TextView, liked: Boolean, onLike: (Post) -> Unit) {
        // onLike runs before the post is updated, so it sees the old count and liked flag. When
        // likes is null, only onLike runs.
        onLike.invoke(post)
        post.likes?.let {
            val likes = formatLikes(liked, it)
            view.text = likes.toString()
            post.likes = likes
            post.liked = liked
        }
    }

    fun formatLikes(post: Post, view: View, onLike: (Post) -> Unit) {
        // The label starts as the default string and is replaced by the count only when the count
        // is above zero.
        view.findViewById<TextView>(R.id.like).text = view.resources.getString(R.string.community_like)
        formatLikeFromPost(post, view.findViewById<TextView>(R.id.like))
        view.findViewById<CheckBox>(R.id.likeIcon).isChecked = post.liked
        view.findViewById<LinearLayout>(R.id.like_container).setOnClickListener {
            // The checkbox is toggled first, so isChecked below reads the new state.
            view.findViewById<CheckBox>(R.id.likeIcon).toggle()
            changeLikeState(
                post,
                view.findViewById(R.id.like),
                view.findViewById<CheckBox>(R.id.likeIcon).isChecked,
                onLike
            )
        }
    }

    fun formatLikeFromPost(post: Post, view: TextView) {
        post.likes?.let {
            if (it > 0) view.text = it.toString()
        }
    }

    /**
     * Liking adds one and unliking removes one, never going below zero. For example, 3 becomes 4
     * or 2, and 0 unliked stays 0.
     */
    fun formatLikes(liked: Boolean, likes: Int): Int {
        return if (liked) {
            likes.plus(1)
        } else {
            if (likes > 0) {
                likes.minus(1)
            } else 0
        }
    }
}
