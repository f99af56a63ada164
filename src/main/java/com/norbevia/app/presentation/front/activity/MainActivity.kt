/*
 * Main screen after sign-in. It first obtains the user profile, from storage or else from the
 * server, and only then subscribes MainPresenter. The presenter later calls displayNavbar and
 * displaySideMenu to build the bar and the menu. Tab badges arrive as local broadcasts from
 * fragments, while unread-message counts come from NewMessageNotificationHandler through a
 * subject. Side menu choices close the drawer before opening their screen. Sign-out clears the
 * task back to sign-in, and the archived state replaces this screen.
 */
package com.norbevia.app.presentation.front.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Menu
import androidx.core.view.GravityCompat
import androidx.core.view.forEach
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.databinding.ActivityMainBinding
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.presentation.main.MainPresenter
import com.norbevia.app.domain.presentation.main.MainView
import com.norbevia.app.domain.presentation.main.NavBarItemType
import com.norbevia.app.domain.presentation.menu.MenuId
import com.norbevia.app.domain.presentation.menu.SideMenuItem
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.MenuListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.util.module.Navbar
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The shell: a bottom bar whose items depend on the user type and permissions, each showing its
 * fragment in one container, and a side menu with the user's name, avatar and menu items.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), MainView, NewMessageNotificationHandler.CountListener {

    /**
     * Injected, but subscribed only once the profile has loaded in onCreated.
     */
    private val presenter: MainPresenter by inject()

    /** The client a coach is looking at; null outside impersonation. */
    val client: Client? by lazy { intent.readAt<Client>() }

    /** The user the screens are about: the impersonated client, else the signed-in user. */
    lateinit var userId: String
        /**
         * Only saveUserId writes it. It is lateinit, so reading it before the presenter calls
         * saveUserId throws, for example through presentProgress.
         */
        private set

    /**
     * The launch parameter wins; otherwise the application-wide user type is used.
     */
    private val userType by lazy { intent.readAt<UserType>() ?: NorbeViaApplication.instance.userType }

    /** A push names the tab to open; a community opened from a push comes back to communities. */
    private val initialTab by lazy {
        // With no MainActivityRequest and a PostOrigin of NOTIFICATION this is COMMUNITIES. With
        // neither it is null, and displayNavbar then falls back to the first item.
        intent.readAt<MainActivityRequest>()?.tab
            ?: NavBarItemType.COMMUNITIES.takeIf { intent.readAt<PostOrigin>() == PostOrigin.NOTIFICATION }
    }

    /**
     * Each item's list index is also its menu item id, which select and setBadge rely on, so the
     * bar and this list must be rebuilt together.
     */
    private var navbarItems = emptyList<Navbar.Item>()
    /**
     * Null until displayNavbar; sideMenuItems reads it to decide the nutrition entries.
     */
    private var permission: PermissionList? = null
    /**
     * Row clicks go straight into sideMenuItemClickTrigger for the presenter.
     */
    private val menuAdapter by lazy { MenuListAdapter(onClick = sideMenuItemClickTrigger::onNext) }

    /**
     * Set when the profile load finishes and before presenter.subscribe, so the presenter can read
     * it.
     */
    override lateinit var userProfile: UserProfile
        private set
    /**
     * Held so that onDestroying can stop a load that is still running.
     */
    private var profileLoad: Disposable? = null

    /**
     * A BehaviorSubject replays its latest value, so a reload asked for in onResume before the
     * presenter subscribes still reaches it.
     */
    override val unreadMessagesCountReloadTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()
    private val unreadCount = PublishSubject.create<Int>()
    /**
     * observeOn moves counts from the listener onto scheduler before the presenter reads them.
     */
    override val unreadMessagesCountReceivedTrigger: Observable<Int> by lazy { unreadCount.observeOn(scheduler) }
    override val sideMenuItemClickTrigger: PublishSubject<SideMenuItem> = PublishSubject.create()
    override val logoutClickTrigger by lazy { binding.menuBody.logout.clicks() }

    /**
     * The CLIENT user type uses the Client request; every other type uses the Coach one.
     */
    override val unreadMessagesCountRequest: GetMessageListRequest
        get() = if (userType == UserType.CLIENT) GetMessageListRequest.Client else GetMessageListRequest.Coach("")

    override val socketUrl: String by lazy { getString(R.string.settings_chat_socket_url) }
    /**
     * blockingFirst makes the first access wait for the stored LoginData; when no token is stored,
     * orEmpty returns an empty string instead of null.
     */
    override val tokenInfo: String by lazy {
        get<LocalGetObject<LoginData>>()(GetObjectRequest(LoginData::class)).blockingFirst().value?.accessToken.orEmpty()
    }

    /** Badge counts sent by the tab fragments: the count as text and the item it belongs to. */
    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or non-numeric count becomes null, which setBadge treats as removing the
            // badge. The extra must hold a NavBarItemType, otherwise the cast throws.
            setBadge(intent.getStringExtra("badgeCount")?.toIntOrNull(), intent.getSerializableExtra("navBarItemType") as NavBarItemType)
        }
    }

    override fun getActivityLayout() = R.layout.activity_main

    override fun onCreated() {
        binding.menuBody.recycler.layoutManager = LinearLayoutManager(this)
        binding.menuBody.recycler.adapter = menuAdapter
        // Menu item ids are list indexes (see displayNavbar), so the id goes straight to select.
        binding.navbar.setOnNavigationItemSelectedListener { select(it.itemId); true }
        // Registered here and unregistered in onDestroying.
        LocalBroadcastManager.getInstance(this).registerReceiver(badgeReceiver, IntentFilter("broadCastBadgeNumber"))
        // Registers this as the count listener; onDestroying unregisters it.
        NewMessageNotificationHandler.registerCountListener(this)
        // The presenter starts from the stored profile; a fresh sign-in has none stored yet, so it
        // is fetched first (an expired session goes to the handler and back to sign-in).
        profileLoad = get<LocalGetObject<UserProfile>>()(GetObjectRequest(UserProfile::class))
            .flatMap { stored -> stored.value?.let { Observable.just(it) } ?: get<GetAndSaveProfile>()(Unit).threadWith(this) }
            .handleWith(this)
            .subscribe {
                userProfile = it
                // Subscribing only here means the presenter never runs before userProfile is set.
                presenter.subscribe(this)
            }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen asks for a fresh unread count.
        unreadMessagesCountReloadTrigger.onNext(Unit)
    }

    override fun onDestroying() {
        // Disposing first stops a pending profile load from subscribing the presenter on a screen
        // that is going away.
        profileLoad?.dispose()
        NewMessageNotificationHandler.unregisterCountListener()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver)
        presenter.unsubscribe(this)
    }

    /**
     * Pushed into the subject; unreadMessagesCountReceivedTrigger decides which thread delivers
     * it.
     */
    override fun onNewCount(count: Int) = unreadCount.onNext(count)

    override fun displayNavbar(permission: PermissionList) {
        // Stored before sideMenuItems runs, because that method reads it.
        this.permission = permission
        menuAdapter.setItems(sideMenuItems())
        // The Navbar is fetched under the user type's name, so each user type can get its own item
        // set for the given permissions.
        navbarItems = get<Navbar>(userType.name).getItems(permission)
        // Clearing first lets a repeated call rebuild the bar without duplicate items.
        binding.navbar.menu.clear()
        navbarItems.forEachIndexed { index, item ->
            binding.navbar.menu.add(Menu.NONE, index, index, item.title).setIcon(item.deselected)
        }
        // indexOfFirst gives -1 when initialTab is null or absent, and coerceAtLeast lifts that to
        // 0. For example, COMMUNITIES at index 2 gives 2, and no match gives 0.
        val first = navbarItems.indexOfFirst { it.type == initialTab }.coerceAtLeast(0)
        // Checked here because select changes only icons and fragments, not the checked state.
        binding.navbar.menu.getItem(first).isChecked = true
        select(first)
        // A count that came before the items had nowhere to show; it is asked for again.
        unreadMessagesCountReloadTrigger.onNext(Unit)
    }

    /** Shows the item's fragment, made on first selection, and hides the other tabs' fragments. */
    private fun select(index: Int) {
        // Each menu item gets its selected or deselected icon by comparing its id with index.
        binding.navbar.menu.forEach { it.setIcon(navbarItems[it.itemId].run { if (it.itemId == index) selected else deselected }) }
        val tag = navbarItems[index].type.name
        // This tab's existing fragment, or null on its first selection.
        val shown = supportFragmentManager.findFragmentByTag(tag)
        supportFragmentManager.beginTransaction().apply {
            // The other tabs' fragments are hidden rather than removed, so they keep their state
            // between switches.
            navbarItems.mapNotNull { supportFragmentManager.findFragmentByTag(it.type.name) }
                .filter { it != shown }
                .forEach { hide(it) }
            // Selecting the same tab twice adds its fragment on the first call and only shows it
            // on the second.
            if (shown == null) add(R.id.containerFragment, navbarItems[index].generateFragment(), tag) else show(shown)
        }.commit()
    }

    override fun displaySideMenu(name: String, iconUrl: String) {
        binding.navHeader.name.text = name
        // A blank URL leaves the avatar view unchanged.
        if (iconUrl.isNotBlank()) Glide.with(this).load(iconUrl).circleCrop().into(binding.navHeader.avatar)
        // Also rebuilt here, so the menu fills even before displayNavbar; until then permission is
        // null and the nutrition entries stay out.
        menuAdapter.setItems(sideMenuItems())
    }

    /** Progress and the nutrition entries are the client's own; nutrition ones need the permission. */
    private fun sideMenuItems(): List<SideMenuItem> {
        // For example, a client with nutrition permission gets all five entries, while any other
        // user type gets only profile and notifications.
        val client = userType == UserType.CLIENT
        val nutrition = client && permission?.isNutritionEnabled() == true
        return listOfNotNull(
            SideMenuItem(MenuId.PROFILE, getString(R.string.profile_title), R.drawable.ic_menu_profile),
            SideMenuItem(MenuId.NOTIFICATIONS, getString(R.string.profile_notifications_title), R.drawable.ic_menu_notifications),
            SideMenuItem(MenuId.PROGRESS, getString(R.string.progress_title), R.drawable.ic_progress).takeIf { client },
            SideMenuItem(MenuId.NUTRITION, getString(R.string.nutrition), R.drawable.ic_nutrition).takeIf { nutrition },
            SideMenuItem(MenuId.CONNECTED_APPS, getString(R.string.connected_apps_title), R.drawable.ic_menu_apps).takeIf { nutrition }
        )
    }

    override fun setBadge(number: Int?, type: NavBarItemType) {
        // Returns without change when no tab has this type, for example when a broadcast arrives
        // before displayNavbar fills navbarItems.
        val id = navbarItems.indexOfFirst { it.type == type }.takeIf { it >= 0 } ?: return
        // A null, zero or negative count removes the badge; for example, 3 shows 3 and 0 clears
        // it.
        if (number == null || number <= 0) binding.navbar.removeBadge(id)
        else binding.navbar.getOrCreateBadge(id).number = number
    }

    override fun saveUserId(user: UserProfile) {
        userId = client?.id ?: user.id
    }

    override fun broadcastConverstationState(updateconversation: HashMap<String, Map<String, Any>>) {
        // Forwards the conversation map to local receivers under the broadcastConverstationState
        // action.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("broadcastConverstationState").putExtra("conversation", updateconversation))
    }

    /** After sign-out: the sign-in screen becomes the only screen of the task. */
    override fun close() {
        startActivity(Intent(this, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    override fun presentArchivedScreen() {
        startActivity(Intent(this, ArchivedClientActivity::class.java))
        // finish removes the main screen, leaving the archived screen in its place.
        finish()
    }

    /**
     * Passes userId as the launch parameter, so saveUserId must already have run.
     */
    override fun presentProgress() = closeMenuAnd { serialisedStartActivity<ProgressListActivity>(userId) }

    override fun presentNotifications() = closeMenuAnd { startActivity(Intent(this, NotificationSettingsActivity::class.java)) }

    override fun presentProfile() = closeMenuAnd { startActivity(Intent(this, ProfileActivity::class.java)) }

    override fun presentConnectedApps() = closeMenuAnd { startActivity(Intent(this, ConnectAppActivity::class.java)) }

    /**
     * Wraps userId in NutritionClient, the parameter type sent to the nutrition screen.
     */
    override fun presentNutrition() = closeMenuAnd { serialisedStartActivity<NutritionActivity>(NutritionClient(userId)) }

    private fun closeMenuAnd(open: () -> Unit) {
        // The drawer closes before the target opens.
        binding.drawer.closeDrawer(GravityCompat.START)
        open()
    }
}
