/*
 * Shows a list of task reminders between a fixed header row and a footer row that holds a submit
 * button. Positions come from the item list: 0 is the header, 1 to size are items, and size+1 is
 * the footer. getItemCount, getItemViewType, getItemId and onBindViewHolder all share that
 * mapping. setItems and setLoading replace the shared state and redraw every row. Item rows report
 * taps through onClick, and the footer reports them through onSubmit.
 */
package com.norbevia.app.presentation.front.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.task.TaskReminderView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.paintColor
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setLoading
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener

class TaskReminderAdapter(
    private val onClick: (TaskReminderView.Item) -> Unit,
    private val onSubmit: () -> Unit
) : BaseAdapter() {

    /**
     * View-type codes returned by getItemViewType and mapped to layouts in getLayoutId; any other
     * code makes getLayoutId throw.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_FOOTER = 3
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_HEADER -> R.layout.item_reminder_header
            TYPE_ITEM -> R.layout.item_task_entry
            TYPE_FOOTER -> R.layout.item_reminder_footer
            else -> throw IllegalArgumentException()
        }
    }

///////////////////////////////////////////////////////////////////////////
// Data binding
///////////////////////////////////////////////////////////////////////////

    private var items: MutableList<TaskReminderView.Item> = mutableListOf()

    /**
     * When true, the footer shows its progress spinner in place of the submit icon; only the
     * footer bind reads it.
     */
    private var loading = false

    private val headerPosition: Int
        get() = 0

    /**
     * Follows the list size, so with three items the footer sits at position 4.
     */
    private val footerPosition: Int
        get() = items.size + 1

    // Position 0 is the header, so items start at position 1
    private fun itemAt(position: Int) = items[position - 1]

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until this is called again.
     */
    fun setItems(items: List<TaskReminderView.Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Redraws all rows, though only the footer reads the flag.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

///////////////////////////////////////////////////////////////////////////
// Adapter configuration
///////////////////////////////////////////////////////////////////////////

    init {
        // With stable ids, RecyclerView uses getItemId to match rows across notifyDataSetChanged
        // calls.
        this.setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        // Two extra rows for header and footer; an empty list still yields 2, showing only the
        // header and footer.
        return items.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // The header is tested first, so with an empty list position 0 is the header and
            // position 1, which equals footerPosition, is the footer.
            headerPosition -> TYPE_HEADER
            footerPosition -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }

    /**
     * Header and footer get fixed ids; each item's id comes from its hashCode, so it follows the
     * item's value rather than its position.
     */
    override fun getItemId(position: Int): Long {
        return when (position) {
            headerPosition -> -1221270899L
            footerPosition -> -1268861541L
            else -> itemAt(position).hashCode().toLong()
        }
    }

///////////////////////////////////////////////////////////////////////////
// Adapter binding
///////////////////////////////////////////////////////////////////////////

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.also { view ->
            when (position) {
                // The header has no data to bind.
                headerPosition -> {

                }
                footerPosition -> {

                    view.findViewById<TextView>(R.id.buttonSubmit).setOnClickListener {
                        onSubmit()
                    }

                    view.findViewById<TextView>(R.id.buttonSubmit).setLoading(loading)
                    // Icon and spinner visibility are opposites, so exactly one of them shows.
                    view.findViewById<ImageView>(R.id.buttonSubmitIcon).visibility = if (loading) View.GONE else View.VISIBLE
                    view.findViewById<ProgressBar>(R.id.loading).visibility = if (loading) View.VISIBLE else View.GONE
                }
                else -> {

                    val item = itemAt(position)

                    view.findViewById<TextView>(R.id.title).text = item.title

                    // Without a URL a bundled workout icon is shown; otherwise the icon is loaded
                    // from the URL into the same ImageView.
                    when (val url = item.iconUrl) {
                        null -> view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon_resources_workout)
                        else -> {
                            GlideToVectorYou.init()
                                .with(view.context)
                                .withListener(object : GlideToVectorYouListener {

                                    override fun onLoadFailed() {

                                    }

                                    // Tints the loaded icon with the theme's primary color once it
                                    // arrives; a failed load leaves the view untouched.
                                    override fun onResourceReady() {
                                        view.findViewById<ImageView>(R.id.icon).paintColor(view.context.getAttributeColor(R.attr.colorPrimary))
                                    }

                                })
                                .load(Uri.parse(url), view.findViewById(R.id.icon))
                        }
                    }

                    // Background, click listener, status icon and margin are set on every bind, so
                    // a recycled row keeps nothing from its previous item.
                    view.setBackgroundResource(R.drawable.background_task_unknown)

                    view.setOnClickListener { onClick(item) }

                    view.findViewById<ImageView>(R.id.status).setAttributeColor(R.attr.colorPrimary)
                    // Checked items show the done icon and unchecked ones the empty icon.
                    view.findViewById<ImageView>(R.id.status).setImageResource(when (item.checked) {
                        false -> R.drawable.icon_task_empty
                        true -> R.drawable.icon_task_done
                    })
                    view.findViewById<ImageView>(R.id.status).apply {
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginEnd = context.resources.getDimensionPixelSize(R.dimen.margin_4x)
                        }
                    }
                }
            }
        }
    }

}
