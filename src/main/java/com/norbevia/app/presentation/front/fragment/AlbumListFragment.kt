/*
 * Shows a two-column grid of albums for a request read from this fragment's arguments, and reports
 * user events to an injected presenter through Rx subjects. The presenter is attached in onCreated
 * and detached in onDestroying. While attached, it gets a reload signal each time the fragment
 * resumes or is shown, answers with displayList, and calls openAlbum for a clicked item.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentAlbumlistBinding
import com.norbevia.app.domain.presentation.album.AlbumListPresenter
import com.norbevia.app.domain.presentation.album.AlbumListView
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.presentation.front.activity.AlbumActivity
import com.norbevia.app.presentation.front.adapter.AlbumListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.util.NoSuchElementException

class AlbumListFragment : BaseFragment<FragmentAlbumlistBinding>(), AlbumListView {

  private val presenter : AlbumListPresenter by inject()
  /**
   * The lazy delegate delays the bound reference until first use in onCreated. By then
   * itemClickTrigger, declared below, has been initialized.
   */
  private val adapter by lazy { AlbumListAdapter(itemClickTrigger::onNext) }

  /**
   * Read on first access. Missing arguments fail the !! check, and arguments without a
   * GetAlbumListRequest throw NoSuchElementException.
   */
  override val request by lazy { arguments!!.withinApplication().read<GetAlbumListRequest>() ?: throw NoSuchElementException() }

  override val reloadTrigger = PublishSubject.create<Unit>()
  /**
   * A BehaviorSubject replays the last clicked item to any late subscriber.
   */
  override val itemClickTrigger = BehaviorSubject.create<AlbumList.Item>()

  override fun getFragmentLayout() = R.layout.fragment_albumlist

  override fun onCreated() {
    binding.recycler.layoutManager = GridLayoutManager(context, 2)
    binding.recycler.adapter = adapter
    presenter.subscribe(this)
  }

  override fun onDestroying() {
    presenter.unsubscribe(this)
  }

  override fun onResume() {
    super.onResume()
    // Resume goes through the same visibility check, so a fragment resumed while hidden sends no
    // reload.
    onHiddenChanged(isHiddenOrParent())
  }

  override fun onHiddenChanged(hidden: Boolean) {
    if (!hidden) {
      reloadTrigger.onNext(Unit)
    }
  }

  override fun displayList(list: AlbumList) {
    adapter.setItems(list.items)
  }

  /**
   * Passes both the clicked item and this fragment's request to AlbumActivity.
   */
  override fun openAlbum(request: AlbumList.Item) = mContext.startActivity(withinApplication<ParametersSerializer>().write(Intent(mContext, AlbumActivity::class.java), request, this.request))
}
