/*
 * Runs the chat message screen as the view for MessageListPresenter. User actions reach the
 * presenter as Rx subjects and observables, and the presenter calls back to render messages, GIFs,
 * the send button and upload progress. Views, scroll listeners and the progress receiver are all
 * wired in onCreated before the presenter subscribes on its last line, and onDestroying undoes
 * both. Resume, pause and hide all go through onHiddenChanged, which switches back handling and
 * the new-message listener and reloads the newest messages. Upload progress goes out as a local
 * broadcast that this fragment's own receiver turns into the progress bar.
 */
package com.norbevia.app.presentation.front.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.databinding.FragmentMessagelistBinding
import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.presentation.message.AudioContent
import com.norbevia.app.domain.presentation.message.MessageListPresenter
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.presentation.message.SocketConnection
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.adapter.GifAdapter
import com.norbevia.app.presentation.front.adapter.MessageListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.extension.timezone
import com.norbevia.app.presentation.util.listener.InfiniteScrollListener
import com.norbevia.app.presentation.util.module.AudioRecorder
import com.norbevia.app.presentation.util.module.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import java.util.TimeZone

class MessageListFragment : BaseFragment<FragmentMessagelistBinding>(), MessageListView,
  NewMessageNotificationHandler.Listener {
  override fun getFragmentLayout(): Int = R.layout.fragment_messagelist

  private val presenter by inject<MessageListPresenter>()
  private val logger by inject<Logger>()
  private var dispatcherBackPressed: OnBackPressedCallback? = null

  fun closeGif() {
    binding.clGifParent.isGone = true
  }

  /**
   * Lazy, and context!! throws if first read while the fragment is not attached to a context.
   */
  override val timezone: TimeZone by lazy {
    context!!.timezone
  }

  /**
   * Decoded from the fragment arguments on first access: missing arguments throw at arguments!!,
   * and arguments the serializer cannot read throw NoSuchElementException.
   */
  override val request: GetMessageListRequest by lazy {
    NorbeViaApplication.instance.koin.get<ParametersSerializer>()
      .read(arguments!!, GetMessageListRequest::class)
      ?: throw NoSuchElementException()
  }

  /**
   * BehaviorSubjects replay their latest value to a new subscriber, so an event emitted before the
   * presenter subscribes, like the GIF load in onCreated, still reaches it.
   */
  override val itemClickTrigger = BehaviorSubject.create<MessageListView.Item>()

  override val loadMoreTrigger = BehaviorSubject.create<Unit>()
  override val loadNewTrigger = BehaviorSubject.create<Unit>()

  override val fileSendTrigger = BehaviorSubject.create<String>()
  override val audioSendTrigger = BehaviorSubject.create<AudioContent>()
  override val gifSendTrigger = BehaviorSubject.create<GifInfo>()
  override val loadGifsTrigger = BehaviorSubject.create<Unit>()
  /**
   * These two start with a default value, so a subscriber gets one at once without waiting for
   * user input.
   */
  override val gifSearchQuerySubject = BehaviorSubject.createDefault<String>("")
  override val gifCountSubject = BehaviorSubject.createDefault<Int>(0)

  private val getObjectOperation: LocalGetObject<LoginData> = get()

  /**
   * Re-read from local storage on every access, blocking the calling thread until the first
   * emission arrives.
   */
  private val loginData: LoginData?
    get() = getObjectOperation
      .invoke(GetObjectRequest(LoginData::class)).blockingFirst().value

  /**
   * Built once, on first access; with no stored login data the token passed is the text "null",
   * since toString on a null gives that in Kotlin.
   */
  override val socketConnection by lazy {
    SocketConnection(
      loginData?.accessToken.toString(),
      getString(R.string.settings_chat_socket_url)
    )
  }

  /**
   * A no-argument Handler binds to the looper of the thread that constructs the fragment;
   * onNewMessage posts through it so the reload is emitted on that thread.
   */
  private val threadHandler = Handler()

  /**
   * Lazy, so the binding is only touched when the presenter first reads these streams, after the
   * view exists.
   */
  override val messageInputTrigger: Observable<String> by lazy {
    binding.inputMessage.textChangesString()
  }

  override val messageSendTrigger: Observable<Unit> by lazy {
    binding.buttonSend.clicks()
  }

  /**
   * Item clicks in the list are forwarded straight into itemClickTrigger.
   */
  private val adapter by lazy {
    MessageListAdapter(context!!, itemClickTrigger::onNext)
  }

  /**
   * Image, video and file picks all go into the same fileSendTrigger as a single string each.
   */
  private val photoPicker by lazy {
    ImagePicker(
      binding.container, activity!!, this,
      onPick = fileSendTrigger::onNext,
      onVideoPick = fileSendTrigger::onNext,
      onFilePick = fileSendTrigger::onNext,
      onError = this::onPhotoPickerError,
      onLoading = this::photoPickerProgressCallback
    )
  }

  private fun onPhotoPickerError(error: String) = showToast(error)

  /** Video preparation progress, out of total; the dialog closes when loading turns false. */
  private fun photoPickerProgressCallback(current: Int, total: Int, loading: Boolean) = setProgressLoading(current, total, loading)

  /**
   * The panel is closed before the GIF is emitted for sending.
   */
  private fun onGifClick(gif: GifInfo) {
    closeGif()
    gifSendTrigger.onNext(gif)
  }

  /** A new search starts the list over from its first page. */
  private fun onGifSearch(query: String) {
    gifSearchQuerySubject.onNext(query)
    loadGifsTrigger.onNext(Unit)
  }

  private fun onGifClose() = closeGif()

  private val audioRecorder by lazy {
    // A finished recording is emitted into audioSendTrigger.
    AudioRecorder(binding.container, activity!!, this, audioSendTrigger::onNext)
  }

  private val gifAdapter by lazy {
    GifAdapter(
      ::onGifClick,
      ::onGifSearch,
      ::onGifClose
    )
  }

  override fun onCreated() {
    // The back callback is added first so it exists before onHiddenChanged later enables it.
    initBackPressedCallback()
    initGifsListViewProperties()

    // With reverseLayout and stackFromEnd, adapter position 0 is drawn at the bottom; displayItems
    // reverses the presenter's list so its last message lands there, and scrollToBottom targets
    // position 0.
    val layoutManager = LinearLayoutManager(context).apply {
      reverseLayout = true
      stackFromEnd = true
    }
    binding.recycler.layoutManager = layoutManager
    binding.recycler.adapter = adapter
    // Each time this listener fires, loadMoreTrigger asks the presenter for more messages.
    binding.recycler.addOnScrollListener(InfiniteScrollListener(layoutManager, 16) {
      loadMoreTrigger.onNext(Unit)
    })
    binding.buttonPhoto.setOnClickListener { photoPicker.open() }
    binding.buttonMic.setOnClickListener {
      closeGif()
      audioRecorder.open()
    }
    binding.pushWarningClose.setOnClickListener {
      binding.pushWarningContainer.isGone = true
    }
    // Opens the system notification settings of this app
    binding.pushWarningSettings.setOnClickListener {
      val intent = Intent()
      // Android O and later take the package under the official extra, Lollipop up to N take
      // package name and uid under the older keys, and anything earlier opens the app's details
      // page through a package URI.
      when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
          intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
          intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.packageName)
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
          intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
          intent.putExtra("app_package", mContext.packageName)
          intent.putExtra("app_uid", mContext.applicationInfo?.uid)
        }
        else -> {
          intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
          intent.addCategory(Intent.CATEGORY_DEFAULT)
          intent.data = Uri.parse("package:" + mContext.packageName)
        }
      }
      mContext.startActivity(intent)
    }
    val gifLayoutManager = LinearLayoutManager(mContext)
    binding.rvGif.adapter = gifAdapter
    binding.rvGif.layoutManager = gifLayoutManager
    binding.rvGif.addOnScrollListener(
      InfiniteScrollListener(
        gifLayoutManager,
        3
      ) { loadGifsTrigger.onNext(Unit) }
    )
    // The focus listener below sets the collapsed state when the input gains focus; this button
    // reverses it and drops focus so that the next focus collapses the buttons again.
    binding.buttonCollapse.setOnClickListener {
      binding.setButtonsCollapsed(false)
      binding.inputMessage.clearFocus()
    }
    binding.inputMessage.onFocusChangeListener =
      View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          binding.setButtonsCollapsed(true)
        }
      }
    // The first GIF page is requested before the presenter subscribes; the BehaviorSubject holds
    // the event until then.
    loadGifsTrigger.onNext(Unit)
    binding.buttonGif.setOnClickListener {
      if (binding.clGifParent.isGone) {
        binding.clGifParent.isVisible = true
      } else {
        binding.clGifParent.isGone = true
      }
    }
    // Registered before subscribing so progress sent by notifyProgress is never missed; it is
    // unregistered in onDestroying.
    LocalBroadcastManager.getInstance(mContext)
      .registerReceiver(progressReceiver, IntentFilter("broadcastUploadProgress"))
    presenter subscribe this
  }

  private fun initGifsListViewProperties() {
    val metrics = mContext.resources.displayMetrics
    // The panel takes the screen height divided by 2.75, e.g. 2200 px gives 800 px.
    val height = metrics.heightPixels.div(2.75)
    binding.clGifParent.layoutParams.height = height.toInt()
    binding.clGifParent.requestLayout()
  }

  private fun initBackPressedCallback() {
    activity?.run {
      // Added disabled and tied to the view lifecycle; onHiddenChanged enables it only while the
      // fragment is shown. If the GIF panel is open, back just closes it; otherwise the callback
      // disables itself before calling the activity's onBackPressed, so the dispatcher hands the
      // press to the next handler instead of re-entering this one.
      dispatcherBackPressed = onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
        if (binding.clGifParent.isVisible) {
          binding.clGifParent.isGone = true
        } else {
          dispatcherBackPressed?.isEnabled = false
          onBackPressed()
        }
      }
    }
  }

  override fun onDestroying() {
    presenter unsubscribe this
    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(progressReceiver)
  }

  override fun onResume() {
    super.onResume()
    // Resume re-applies the shown or hidden state, which also reloads new messages and rechecks
    // notification permission.
    onHiddenChanged(isHiddenOrParent())
  }

  override fun onPause() {
    // Pausing is treated as hiding, so the new-message listener is dropped and the GIF panel
    // closed while paused.
    onHiddenChanged(true)
    super.onPause()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    if (hidden) {
      dispatcherBackPressed?.isEnabled = false
      if (binding.clGifParent.isVisible) binding.clGifParent.isGone = true
      NewMessageNotificationHandler.unregisterListener()
    } else {
      dispatcherBackPressed?.isEnabled = true
      NewMessageNotificationHandler.registerListener(this)
      // The warning shows only while notifications for the app are turned off.
      binding.pushWarningContainer.isVisible =
        !NotificationManagerCompat.from(context!!).areNotificationsEnabled()
      loadNewTrigger.onNext(Unit)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    photoPicker.processResult(requestCode, resultCode, data)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // The microphone asks with the photo picker's request code: its grant starts the recording.
    if (permissions.firstOrNull() != Manifest.permission.RECORD_AUDIO) photoPicker.processPermissionResult(requestCode, permissions, grantResults)
    else if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) audioRecorder.open()
  }

  override fun setSendEnabled(enabled: Boolean) {
    binding.buttonSend.isEnabled = enabled
    // A disabled button is drawn at half opacity.
    binding.buttonSend.alpha = if (enabled) 1f else 0.5f
  }

  override fun setMessage(text: String) {
    binding.inputMessage.setText(text)
  }

  override fun onNewMessage() {
    // The notification callback only posts; the reload itself runs on the handler's thread.
    threadHandler.post {
      loadNewTrigger.onNext(Unit)
    }
  }

  override fun scrollToBottom(smooth: Boolean) {
    // A fresh Handler waits 200 ms before scrolling, and position 0 is the bottom of the reversed
    // list.
    Handler().postDelayed({
      if (smooth) binding.recycler.smoothScrollToPosition(0)
      else binding.recycler.scrollToPosition(0)
    }, 200)
  }

  override fun displayItems(items: List<MessageListView.Item>) {
    // Reversed so the presenter's last item sits at position 0, the bottom of the reversed layout.
    adapter.setItems(items.reversed())
  }

  override fun setName(name: String) {
    (activity as? CoachMessageListActivity)?.onClientNameLoad(name)
  }

  override fun broadCastClientbadge(badge: String) {
    // The badge text goes out as a local broadcast tagged with the MESSAGES nav bar type, for
    // whoever listens to that action.
    val intent = Intent("broadCastBadgeNumber")
    intent.putExtra("badgeCount", badge)
    intent.putExtra("navBarItemType", NavBarItemType.MESSAGES)
    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
  }

  override fun displayGifItems(items: List<Gif>) {
    gifAdapter.setItems(items)
    val layoutManager = binding.rvGif.layoutManager as LinearLayoutManager
    // When no row is visible yet and the adapter holds items, the list jumps to position 1.
    if (layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION && gifAdapter.itemCount > 0) {
      binding.rvGif.scrollToPosition(1)
    }
  }

  override fun notifyProgress(current: Long, total: Long) {
    // Progress is broadcast locally under the same action that progressReceiver listens for, so
    // presentProgress runs on the receiver's callback.
    Intent("broadcastUploadProgress").apply {
      putExtra("current", current)
      putExtra("total", total)
    }.let {
      LocalBroadcastManager.getInstance(mContext.applicationContext).sendBroadcast(it)
    }
  }

  private fun presentProgress(current: Long, total: Long) {
    // Visible while the upload is unfinished: 40 of 100 shows it, 100 of 100 hides it, and update
    // runs in both cases.
    binding.uploadProgressContainer.isVisible = current < total
    binding.uploadProgressContainer.update(current, total)
  }

  /**
   * Extras are read as Serializable, turned to text and parsed back to Long; a missing extra
   * becomes "null", which makes toLong throw NumberFormatException.
   */
  private val progressReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      presentProgress(
        current = intent.getSerializableExtra("current").toString().toLong(),
        total = intent.getSerializableExtra("total").toString().toLong()
      )
    }
  }
}
