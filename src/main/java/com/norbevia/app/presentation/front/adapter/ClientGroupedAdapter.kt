/*
 * Shows a list of Group rows in one of two forms: a group with a clickable header whose entries
 * expand and collapse, or a letter heading over a plain list of entries. On every bind, the
 * entries are inflated by hand into the row's container, so a recycled row is cleared first. The
 * adapter records in collapsedGroups which groups the user has collapsed, keyed by group name.
 * After each bind it restores that state once the row's deferred block runs. Stable ids come from
 * the hash of the group name.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ClientListGrouped.Group
import com.norbevia.app.domain.structure.model.ClientListGrouped.Type
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.setOpenListener
import com.github.aakira.expandablelayout.ExpandableLinearLayout
import com.squareup.picasso.Picasso

class ClientGroupedAdapter(
    private val onItemClick: (ClientListItem) -> Unit
) : ItemsAdapter<Group>() {

    /**
     * Names of the groups that are currently collapsed. It is public and mutable, so callers can
     * read it or preset it. Because it is keyed by name, two groups with the same name share one
     * state. When it is empty, every group opens expanded.
     */
    val collapsedGroups = mutableSetOf<String>()

    companion object {
        private const val TYPE_LETTER = 1
        private const val TYPE_GROUP = 2
    }

    init {
        // Ids come from getId, which hashes the group name.
        setHasStableIds(true)
    }

    override fun getViewType(item: Group): Int {
        return when (item.type) {
            Type.GROUP -> TYPE_GROUP
            Type.LETTER -> TYPE_LETTER
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_GROUP -> R.layout.item_client_grouped_group
            TYPE_LETTER -> R.layout.item_client_grouped_letter
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBind(view: View, position: Int, item: Group) {
        when (item.type) {
            Type.GROUP -> {
                view.findViewById<TextView>(R.id.name).apply {
                    text = item.name
                }

                view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).apply {
                    // Rows are recycled, so entries left from an earlier bind must be removed
                    // before this group's entries are added.
                    removeAllViews()
                }

                // Only the last entry hides its separator: with 3 items, only index 2 gets isLast
                // set to true.
                for ((i, e) in item.items.withIndex()) {
                    view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).addItem(e, i == item.items.size - 1)
                }

                // Toggling fires the open listener that is set in the deferred block below, and
                // that listener records the new state.
                view.findViewById<FrameLayout>(R.id.header).setOnClickListener {
                    view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).toggle()
                }

                // This runs later from the view's message queue, not during the bind. The layout
                // initialisation, the listener and the restored state are all applied together in
                // this block.
                view.post {
                    view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).initLayout()

                    // A true value means opened: the name is removed from collapsedGroups and the
                    // icon shows the collapse drawable. A false value adds the name and shows the
                    // expand drawable.
                    view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).setOpenListener {
                        if (it) {
                            collapsedGroups.remove(item.name)
                        } else {
                            collapsedGroups.add(item.name)
                        }

                        view.findViewById<ImageView>(R.id.icon).setImageResource(if (it) R.drawable.icon_collapse else R.drawable.icon_expand)
                    }

                    // A duration of 0 applies the saved state at once, with no visible animation.
                    if (collapsedGroups.contains(item.name)) {
                        view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).collapse(0, LinearInterpolator())
                    } else {
                        view.findViewById<ExpandableLinearLayout>(R.id.expandableItems).expand(0, LinearInterpolator())
                    }
                }
            }
            Type.LETTER -> {
                view.findViewById<TextView>(R.id.letter).apply {
                    text = item.name
                }

                view.findViewById<LinearLayout>(R.id.items).apply {
                    removeAllViews()
                }

                view.findViewById<View>(R.id.letter_separator).apply {
                    // The separator is reset to visible on each bind, so a recycled letter row
                    // never keeps an older visibility.
                    visibility = View.VISIBLE
                }

                for ((i, e) in item.items.withIndex()) {
                    view.findViewById<LinearLayout>(R.id.items).apply {
                        addItem(e, i == item.items.size - 1)
                    }
                }
            }
        }
    }

    override fun getId(item: Group): Long {
        // Two groups with the same name get the same id.
        return item.name.hashCode().toLong()
    }

    private fun ViewGroup.addItem(item: ClientListItem, isLast: Boolean) {
        // The entry is inflated with attachToRoot set to false and is added to this container at
        // the end by addView.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_client_grouped_entry, this, false)
        // Picasso loads the avatar asynchronously into the entry's image view.
        Picasso.get().load(item.avatarUrl).into(itemView.findViewById<ImageView>(R.id.avatar))
        itemView.findViewById<TextView>(R.id.name).apply {
            text = item.name
        }
        itemView.findViewById<View>(R.id.separator).apply {
            // INVISIBLE keeps the separator's space, so the last entry has the same height as the
            // others.
            visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        }
        itemView.setOnClickListener {
            onItemClick(item)
        }
        addView(itemView)
    }
}
