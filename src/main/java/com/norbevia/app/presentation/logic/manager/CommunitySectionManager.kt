/*
 * Configures a section header either as a fixed label with the indicator hidden or as an
 * expandable header. Its clicks flip isExpanded, swap the indicator icon and report the new state
 * to the callback. isExpanded starts true and persists across calls on the same instance.
 */
package com.norbevia.app.presentation.logic.manager

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.norbevia.app.R

class CommunitySectionManager(
    private val onPinnedPostsClick: ((Boolean) -> Unit)?
) {
    var isExpanded: Boolean = true

    fun configLabel(
        view: View
    ) {
        view.findViewById<TextView>(R.id.sectionLabel).text = view.context.getString(R.string.community_post_section_label)
        view.findViewById<ImageButton>(R.id.collapsable_indicator).visibility = View.GONE
    }

    fun configExpansibleSection(
        view: View
    ) {
        view.findViewById<TextView>(R.id.sectionLabel).text = view.context.getString(R.string.community_post_section_expansible)
        view.findViewById<ImageButton>(R.id.collapsable_indicator).visibility = View.VISIBLE

        // First click: isExpanded becomes false, the expand icon shows and the callback receives
        // false. The icon changes only on click, so before that it is whatever the layout sets.
        view.setOnClickListener {
            isExpanded = !isExpanded

            view.findViewById<ImageButton>(R.id.collapsable_indicator).setImageResource(if (isExpanded) R.drawable.icon_collapse else R.drawable.icon_expand)
            onPinnedPostsClick?.invoke(isExpanded)
        }
    }
}
