package com.norbevia.app.presentation.util.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A RecyclerView.OnScrollListener that can be attached to a RecyclerView to detect when the user
 * has scrolled to the end of the list and needs more items to be loaded.
 * @param layoutManager The LayoutManager that the RecyclerView uses.
 * @param visibleThreshold The number of items to keep loading before reaching the end of the list.
 * @param onLoadMore A function that will be called when more items need to be loaded.
 */
class InfiniteScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val visibleThreshold: Int,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = when (val lm =
                                                layoutManager) {
            is StaggeredGridLayoutManager -> getLastVisibleItem(lm.findLastVisibleItemPositions(null))
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is GridLayoutManager -> lm.findLastVisibleItemPosition()
            else -> 0
        }

        // The list shrank, for example after a refresh, so lower the baseline. If it is now empty,
        // stay in the loading state until the first page arrives.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // A count above the baseline means the requested page has arrived, so further loads are
        // allowed again.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // Example: with threshold 5, 20 items and last visible position 16, 16 + 5 = 21 > 20, so a
        // load fires. It will not fire again until the count grows past 20.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            onLoadMore()
            loading = true
        }
    }

    /**
     * A staggered grid reports one last position per span, so take the largest. An empty array
     * gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * Clears only the baseline and leaves the loading flag alone, so the next non-empty count
     * unlocks loading.
     */
    fun reset() {
        previousTotalItemCount = 0
    }
}
