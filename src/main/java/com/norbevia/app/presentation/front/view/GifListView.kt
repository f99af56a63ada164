package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.GifContainerBinding
import com.norbevia.app.domain.presentation.component.GifListPresenter
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.adapter.GifAdapter
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.util.listener.InfiniteScrollListener
import io.reactivex.subjects.BehaviorSubject
import org.koin.standalone.inject

class GifListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<GifContainerBinding>(context, attrs, defStyleAttr),
    com.norbevia.app.domain.presentation.component.GifListView {

    private val presenter: GifListPresenter by inject()

    override var onGifSelected: ((PostResource) -> Unit)? = null

    override val layoutId = R.layout.gif_container

    /**
     * The search query starts as an empty string, so subscribers get a value at once without
     * waiting for input.
     */
    override val gifSearchQuerySubject = BehaviorSubject.createDefault("")
    override val gifCountSubject = BehaviorSubject.create<Int>()
    override val gifSendTrigger = BehaviorSubject.create<GifInfo>()
    override val loadGifsTrigger = BehaviorSubject.create<Unit>()

    private val gifAdapter by lazy {
        GifAdapter(
            { gifSendTrigger.onNext(it) },
            { gifSearchQuerySubject.onNext(it); loadGifsTrigger.onNext(Unit) },
            { loadGifsTrigger.onNext(Unit) })
    }

    override fun onCreated() {
        val layoutManager = LinearLayoutManager(context)
        with(viewBinding.rvGif) {
            adapter = gifAdapter
            setLayoutManager(layoutManager)
            // The listener requests the next page when the list scrolls within the threshold of 3
            // from its end, reusing the same trigger as the adapter's load callback.
            addOnScrollListener(InfiniteScrollListener(layoutManager, 3) { loadGifsTrigger.onNext(Unit) })
        }
        presenter.subscribe(this)
        // The first page is requested only after the presenter has subscribed, so this first
        // emission reaches it.
        loadGifsTrigger.onNext(Unit)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * The selection callback is replaced on every call, and the adapter reads it only when a gif
     * is picked, so the most recent caller gets the result.
     */
    fun showGifs(onGifSelected: (PostResource) -> Unit) {
        viewBinding.clGifParent.visibility = View.VISIBLE
        this.onGifSelected = onGifSelected
    }

    override fun hideGifs() {
        viewBinding.clGifParent.visibility = View.GONE
    }

    override fun displayGifItems(items: List<Gif>) {
        gifAdapter.setItems(items)
        with(viewBinding.rvGif.layoutManager as LinearLayoutManager) {
            // -1 means the layout manager has no visible item yet; once items exist, the list is
            // scrolled to the top so the first page is shown from position 0.
            if (findFirstVisibleItemPosition() == -1 && gifAdapter.itemCount > 0) {
                viewBinding.rvGif.scrollToPosition(0)
            }
        }
    }

    fun isVisible(): Boolean {
        return viewBinding.clGifParent.visibility == View.VISIBLE
    }

}
