/*
 * Binds each conversation to a swipeable row. The row shows the avatar loaded by Picasso, the
 * name, the last message rendered from HTML, and a timestamp whose format depends on how old it
 * is. Unread rows get bold name and time. Three swipe buttons each report one status to
 * onItemStatusClick and then close the row's container. A tap on the item body goes to
 * onItemClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.ConversationListView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_conversation.view.*
import java.util.Calendar

class ConversationListAdapter(
	context: Context,
	private val onItemClick: (item: ConversationList.Item) -> Unit,
	private val onItemStatusClick: (ConversationList.Item, ConversationListView.Status) -> Unit
) :
	ItemsAdapter<ConversationList.Item>() {

	private val todayFormatter by dateFormatter(context, R.string.message_dateformat_today)
	private val weekFormatter by dateFormatter(context, R.string.message_dateformat_week)
	private val yearFormatter by dateFormatter(context, R.string.message_dateformat_year)
	private val otherFormatter by dateFormatter(context, R.string.message_dateformat_old)

	init {
		setHasStableIds(true)
	}

	/**
	 * Stable ids come from the hash of the item id, so a conversation keeps the same id when it is
	 * rebound or the list is reloaded.
	 */
	override fun getId(item: ConversationList.Item): Long = item.id.hashCode().toLong()

	override fun getLayoutId(viewType: Int): Int = R.layout.item_conversation

	override fun onBind(view: View, position: Int, item: ConversationList.Item) = view.run {

		Picasso.get().load(item.avatarUrl).into(findViewById<ImageView>(R.id.avatar))
		findViewById<TextView>(R.id.name).text = item.name
		findViewById<TextView>(R.id.text).text =
			HtmlCompat.fromHtml(item.lastContent, HtmlCompat.FROM_HTML_MODE_LEGACY)
		val day = CalendarDay(item.lastDate)

		// The branches are tried in order from the narrowest window to the widest, and the first
		// match picks the formatter. For example, a message from three days ago fails the first
		// check, then passes the one-week check and gets weekFormatter. A message from two months
		// ago gets yearFormatter.
		findViewById<TextView>(R.id.time).text = when {
			// The first check uses a rolling 24 hours back from now, not the start of today.
			item.lastDate > Calendar.getInstance().apply {
				add(Calendar.DAY_OF_MONTH, -1)
			}.time -> todayFormatter
			// From here on, the comparison is made on CalendarDay values, not on raw timestamps.
			day > CalendarDay {
				add(Calendar.WEEK_OF_MONTH, -1)
			} -> weekFormatter
			day > CalendarDay {
				add(Calendar.YEAR, -1)
			} -> yearFormatter
			else -> otherFormatter
		}.format(item.lastDate)

		// Both bold and normal are set explicitly, so a recycled row that was unread does not stay
		// bold.
		findViewById<TextView>(R.id.name).setTypeface(null, if (item.isUnread) Typeface.BOLD else Typeface.NORMAL)
		findViewById<TextView>(R.id.time).setTypeface(null, if (item.isUnread) Typeface.BOLD else Typeface.NORMAL)

		displayButton(
			buttonUnread,
			buttonUnreadIcon,
			buttonUnreadText,
			{
				onItemStatusClick(item, ConversationListView.Status.UNREAD)
				container.close(true)
			},
			item.isUnread
		)
		displayButton(
			buttonFollowup,
			buttonFollowupIcon,
			buttonFollowupText,
			{
				onItemStatusClick(item, ConversationListView.Status.FOLLOWUP)
				container.close(true)
			},
			item.isFollowUp
		)
		displayButton(
			buttonDone,
			buttonDoneIcon,
			buttonDoneText,
			{
				onItemStatusClick(item, ConversationListView.Status.DONE)
				container.close(true)
			},
			item.isDone
		)

		containerItem.setOnClickListener {
			onItemClick(item)
		}
	}

	/**
	 * Each bind replaces the click listener, so a recycled row always acts on its current item.
	 * The background, icon and text colour all follow isActive together.
	 */
	private fun displayButton(container: View, icon: ImageView, text: TextView, onClick: () -> Unit, isActive: Boolean) {
		container.setOnClickListener { onClick() }
		container.setBackgroundResource(if (isActive) R.drawable.background_button_swipe_active else R.drawable.background_button_swipe_inactive)
		val color = if (isActive) R.color.text_submit else R.color.text_primary
		icon.setResourceColor(color)
		text.setResourceColor(color)
	}
}
