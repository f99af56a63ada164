/*
 * Builds the row view for each user mention suggestion in the suggestion list. It reuses a
 * recycled row when one is given, or inflates a new one, then fills in the avatar and the name.
 */
package com.norbevia.app.presentation.front.builder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.suggestions.impl.BasicSuggestionsListBuilder
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible
import com.squareup.picasso.Picasso

class UserSuggestionListBuilder : BasicSuggestionsListBuilder()
{

	override fun getView(suggestion: Suggestible, convertView: View?, parent: ViewGroup?, context: Context, inflater: LayoutInflater, resources: Resources): View
	{
		// Every suggestion handed to this builder is treated as a UserMentionable, and a
		// suggestion of any other type fails this cast.
		suggestion as UserMentionable

		val view = convertView ?: inflater.inflate(R.layout.user_item_mention, parent, false)

		// An empty avatar URL skips the load and leaves the image view as it is.
		if (suggestion.avatarUrl.isNotEmpty()) Picasso.get().load(suggestion.avatarUrl).into(view.findViewById<ImageView>(R.id.avatar))
		view.findViewById<TextView>(R.id.name).text = suggestion.name

		return view
	}

}
