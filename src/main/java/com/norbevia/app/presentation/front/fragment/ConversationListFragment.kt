/*
 * Shows a conversation list and feeds the user's actions to ConversationListPresenter as Rx
 * streams: reloads, item and status clicks, search text and tab changes. The presenter is
 * subscribed in onCreated and answers through displayItems and openMessageList. A local broadcast
 * updates a cached item's done, unread, preview and date in place and redraws the list without a
 * reload. Reloads fire on resume, on being unhidden and on each new-message notification, and the
 * notification listener is held only while the list is shown.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.databinding.FragmentConversationlistBinding
import com.norbevia.app.domain.presentation.message.ConversationListPresenter
import com.norbevia.app.domain.presentation.message.ConversationListView
import com.norbevia.app.domain.presentation.message.ConversationListView.Tab
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.adapter.ConversationListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.util.extension.tabChanges
import com.norbevia.app.presentation.util.extension.textChangesString
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ConversationListFragment : BaseFragment<FragmentConversationlistBinding>(),
    ConversationListView,
    NewMessageNotificationHandler.Listener {

    override fun getFragmentLayout() = R.layout.fragment_conversationlist

    override val request = GetMessageListRequest.Coach("")

    private val presenter: ConversationListPresenter by inject()

    /**
     * Emits true when the list is resumed or unhidden, and false on a new-message notification;
     * the presenter decides what the flag changes.
     */
    override val reloadTrigger = PublishSubject.create<Boolean>()
    override val itemClickTrigger = BehaviorSubject.create<ConversationList.Item>()
    override val itemStatusClickTrigger =
        BehaviorSubject.create<Pair<ConversationList.Item, ConversationListView.Status>>()
    /**
     * Lazy so the binding is not read at construction; the first read must come after the view
     * binding exists.
     */
    override val searchValueTrigger: Observable<String> by lazy { binding.inputSearch.textChangesString() }
    override val tabChangeTrigger: Observable<ConversationListView.Tab> by lazy {
        // Tab positions 0 to 3 map in order to INBOX, UNREAD, FOLLOW_UP and DONE; any other
        // position throws IllegalArgumentException inside the stream.
        binding.tabs.tabChanges()
            .map {
                when (it.position) {
                    0 -> Tab.INBOX
                    1 -> Tab.UNREAD
                    2 -> Tab.FOLLOW_UP
                    3 -> Tab.DONE
                    else -> throw IllegalArgumentException()
                }
            }
    }

    /**
     * Lazy because it needs the context, which is null until the fragment is attached; the
     * callbacks push clicks into the click subjects, and the status callback pairs the item with
     * the chosen status.
     */
    private val adapter: ConversationListAdapter by lazy {
        ConversationListAdapter(
            context!!,
            itemClickTrigger::onNext,
            { item, status -> itemStatusClickTrigger.onNext(item to status) }
        )
    }

    private val conversationReceive = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("UNCHECKED_CAST")
            val response =
                intent.getSerializableExtra("conversation") as HashMap<String, Map<String, Any?>>

            val updatedConversation = response["updatedConversation"]

            // The id arrives as a Double and is cut to an Int string to match item ids, so 42.0
            // becomes "42"; a missing id, done or unread value throws on !!.
            val id = (updatedConversation?.get("id")!! as Double).toInt().toString()
            val done = updatedConversation["done"]!! as Boolean
            val unread = updatedConversation["unread"]!! as Boolean
            // Drops the first and last character of the preview
            val lastContent =
                if (updatedConversation["message_preview"] != null)
                    (updatedConversation["message_preview"] as String?)!!
                        .subSequence(1, (updatedConversation["message_preview"] as String?)!!.length - 1)
                        .toString()
                else ""
            // A missing created_at throws on the String cast.
            val lastDate = ApiDates.parseISODate(updatedConversation["created_at"] as String)
            
            // Before the first displayItems call, listItems is null and the broadcast is dropped.
            // Every item with the matching id is changed in place and the others stay as they
            // were; the same objects the adapter shows are handed back to it to redraw.
            listItems?.let { items: List<ConversationList.Item> ->
                items.forEach {
                    if (it.id == id) {
                        it.isDone = done
                        it.isUnread = unread
                        it.lastDate = lastDate
                        it.lastContent = lastContent
                    }
                }

                adapter.setItems(items)
            }
        }
    }


    override fun onCreated() {
        binding.toolbarProfile.setOnClickListener {
            // The serializer is looked up directly in the Koin registry with an empty name, and no
            // parameters are written, so the profile screen opens with none.
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            mContext.startActivity(
                serializer.write(Intent(mContext, ProfileActivity::class.java), emptyList())
            )
        }


        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter

        // Subscribing hands this view's triggers to the presenter; onDestroying undoes it, along
        // with the receiver registration.
        presenter.subscribe(this)

        // Only broadcasts with exactly this action string reach the receiver.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
            conversationReceive,
        IntentFilter("broadcastConverstationState")
        )
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(conversationReceive)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment neither reloads nor listens here; onHiddenChanged does both when the
        // fragment is shown.
        if (isVisible)
        {
            reloadTrigger.onNext(true)
            NewMessageNotificationHandler.registerListener(this)
        }
    }

    override fun onPause() {
        // A paused list takes no new-message notifications, so they are shown to the user;
        // onResume takes them again.
        NewMessageNotificationHandler.unregisterListener()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            NewMessageNotificationHandler.unregisterListener()
        } else {
            reloadTrigger.onNext(true)
            NewMessageNotificationHandler.registerListener(this)
        }
    }


    private var listItems: List<ConversationList.Item>? = null

    override fun displayItems(items: List<ConversationList.Item>) {
        // The copy is a separate list, but it shares the item objects that the receiver mutates.
        listItems = items.toList()
        adapter.setItems(items)
    }

    /**
     * The chosen request is the only parameter written into the intent.
     */
    override fun openMessageList(request: GetMessageListRequest) {
        val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
        )
        mContext.startActivity(
            serializer.write(Intent(mContext, CoachMessageListActivity::class.java), listOf(request))
        )
    }

    /**
     * Called by the notification handler only while this list is registered, that is, while it is
     * resumed and shown.
     */
    override fun onNewMessage() {
        reloadTrigger.onNext(false)
    }

}
