/*
 * Acts as the passive view for `ProgressPresenter`. It exposes Rx subjects for reloads, entry
 * clicks and streak shares, plus lazily derived requests, locale, timezone and user type that the
 * presenter reads. The presenter answers through `displayItems`, `openHistory`,
 * `displayShareContent` and `configureImpersonate`. The presenter is subscribed in `onCreated` and
 * unsubscribed in `onDestroying`, and a reload is emitted on resume and whenever the fragment
 * becomes visible.
 */
package com.norbevia.app.presentation.front.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentProgressBinding
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.task.ProgressPresenter
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ProgressHistoryActivity
import com.norbevia.app.presentation.front.activity.ProgressListActivity
import com.norbevia.app.presentation.front.adapter.ProgressListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.operation.ShareContent
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.extension.timezone
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ProgressFragment : BaseFragment<FragmentProgressBinding>(), ProgressView {

    //region Injects

    private val presenter: ProgressPresenter by inject()
    /**
     * Built lazily on first use in `onCreated`; the adapter's item callbacks feed straight into
     * the click and share subjects.
     */
    private val adapter: ProgressListAdapter by lazy {
        ProgressListAdapter(
            onClick = entryClickTrigger::onNext,
            onShareStreaks = shareStreaks::onNext
        )
    }
    /**
     * `context!!` throws if this is first read while the fragment is detached.
     */
    override val locale: Locale by lazy {
        context!!.locale
    }
    override val timezone: TimeZone by lazy {
        context!!.timezone
    }

    //endregion

    //region Triggers

    /** Keeps the last reload: when impersonating, the presenter listens only once the client is read. */
    override val reloadTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()
    /**
     * Being `BehaviorSubject`s, these replay the most recent click or share to any subscriber that
     * attaches later.
     */
    override val entryClickTrigger = BehaviorSubject.create<ProgressView.Item.Entry>()
    override val shareStreaks = BehaviorSubject.create<ProgressView.Item.Streak>()

    //endregion

    //region Variables

    override val userType: UserType by lazy {
        readExtra(arguments!!)
    }
    /**
     * The user ID depends on the host activity at first access. In `MainActivity` it is the
     * activity's `userId`. In `ProgressListActivity` it is a `String` argument. Any other host
     * gives the coach request's `clientId`.
     */
    override val streaksRequest: GetStreaksRequest by lazy {
        when (val currentContext = activity) {
            is MainActivity -> GetStreaksRequest(
                userID = currentContext.userId
            )
            is ProgressListActivity -> GetStreaksRequest(
                userID = readExtra<String>(arguments!!)
            )
            else -> GetStreaksRequest(
                userID = readExtra<GetProgressRequest.Coach>(arguments!!).clientId
            )
        }
    }
    /**
     * If there are no arguments at all, `client` is null and the fallback's `arguments!!` throws.
     */
    override val request: GetProgressRequest by lazy {
        // A missing client request falls back to the coach request
        val client = arguments?.let {
            NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                .read(it, GetProgressRequest.Client::class)
        }
        client ?: readExtra<GetProgressRequest.Coach>(arguments!!)
    }
    /**
     * Each read returns a new `Calendar` set to the current moment, so the time is never cached.
     */
    override val currentCalendar: Calendar
        get() = Calendar.getInstance()

    //endregion

    //region Base fragment implementation

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_progress
    }

    override fun onCreated() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Subscribed only after the adapter is attached, so the presenter's first `displayItems`
        // call has a list to fill.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Reuses the hidden-change handling, so a resume emits a reload only when
        // `isHiddenOrParent()` reports the fragment as visible.
        onHiddenChanged(isHiddenOrParent())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Every transition to visible asks the presenter to reload the list.
            reloadTrigger.onNext(Unit)
        }
    }

    //endregion

    //region Action buttons

    override fun displayItems(items: List<ProgressView.Item>) {
        adapter.setItems(items)
    }

    override fun openHistory(item: ProgressList.Item, progressRequest: GetProgressRequest) {
        // Opens the history screen with the tapped item and the request that produced it passed as
        // extras.
        mContext.startActivity(
            ProgressHistoryActivity::class.writeExtra(
                mContext,
                item,
                progressRequest
            )
        )
    }

    override fun displayShareContent(content: ContentToShare) {
        // Skipped when the fragment has no activity.
        activity?.let {
            ShareContent(it).share(content)
        }
    }

    override fun configureImpersonate() {
        binding.topBarView.visibility = View.VISIBLE
        // The top bar's callback finishes the hosting activity, closing this screen.
        binding.topBarView.configure(activity?.window) {
            activity?.finish()
        }
    }

    //endregion

}
