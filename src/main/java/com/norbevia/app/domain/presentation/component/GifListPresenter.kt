/*
 * Loads pages of GIFs, arranges them into grid rows and passes a chosen GIF back through
 * onGifSelected. preSavedGifs keeps the last fetched page, whose cursor and query type shape the
 * next request. gifsListSubject keeps the rows shown so far, and each change to it is redrawn with
 * a header row in front. Each load either appends to those rows or replaces them, depending on
 * whether the query stayed the same.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.request.GetGifsListRequest

import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

import kotlin.math.abs

class GifListPresenter(
    private val getGifsListOperation: Operation<GetGifsListRequest, GifsList>
) : Presenter<GifListView>() {

    override fun onSubscribed(view: GifListView) {
        subscribeToGifs(view)
    }

    /**
     * Fetching GIFs
     */
    private fun subscribeToGifs(view: GifListView) {
        // Seeded with an empty page so the first load trigger has a previous page to combine with.
        val preSavedGifs = BehaviorSubject.createDefault(GifsList(emptyList(), ""))
        val gifsListSubject = BehaviorSubject.createDefault<List<Gif>>(emptyList())

        disposedBy(
            gifsListSubject
                .map { gifs ->
                    val gifsWithHeader = gifs.toMutableList()
                    // Rows held in gifsListSubject never carry the header, so it is added on each
                    // redraw, and an empty list is shown without one.
                    if (gifs.isNotEmpty() && gifs[0] !is Gif.GifHeader) {
                        gifsWithHeader.add(0, Gif.GifHeader())
                    }
                    gifsWithHeader
                }
                .subscribe { view.displayGifItems(it) },
            view
        )

        view.loadGifsTrigger
            .withLatestFrom(preSavedGifs, view.gifSearchQuerySubject) { _, gifsList, searchQuery ->
                gifsList to searchQuery
            }
            .flatMap { gifsForLoading ->

                getGifsListOperation(
                    GetGifsListRequest(
                        searchQuery = gifsForLoading.second,
                        position = if (gifsForLoading.second.isBlank() &&
                            gifsForLoading.first.type != GifInfo.QueryType.TRENDING
                        ) {
                            ""
                        } else {
                            // A blank query after a non-trending page restarts from an empty
                            // position; otherwise paging continues from the last page's
                            // nextPosition.
                            gifsForLoading.first.nextPosition
                        }
                    )
                ).runWith(view, true, false, true)
                    .map { gifsForDisplaying ->
                        preSavedGifs.onNext(gifsForDisplaying)
                        // The new page is stored before it is paired with the previous one, so the
                        // next load reads its cursor.
                        gifsForDisplaying
                    }
                    .map { it to gifsForLoading.first }
            }
            .withLatestFrom(
                gifsListSubject,
                BiFunction { newGifsList: Pair<GifsList, GifsList>, displayedGifs: List<Gif> ->
                    val gifsList = mutableListOf<Gif>()
                    // For the same query the new rows are appended to those shown; otherwise the
                    // shown rows are dropped.
                    if (isSameQuery(newGifsList)) {
                        gifsList.addAll(displayedGifs)
                    }
                    gifsList.addAll(sortGifItemsForDisplaying(newGifsList.first.items))
                    gifsList
                }
            ).subscribe(gifsListSubject::onNext).disposedBy(view)

        view.gifSendTrigger
            .map {
                view.hideGifs()
                view.onGifSelected?.invoke(PostResource(it.url))
                Unit
            }.subscribe().disposedBy(view)
    }

    /**
     * True when both pages are trending, or both are searches for the same text; && binds tighter
     * than ||, so these are the only two cases.
     */
    private fun isSameQuery(newGifsList: Pair<GifsList, GifsList>) =
        newGifsList.first.type == GifInfo.QueryType.TRENDING && newGifsList.second.type == GifInfo.QueryType.TRENDING ||
            newGifsList.first.type == GifInfo.QueryType.SEARCH && newGifsList.second.type == GifInfo.QueryType.SEARCH && newGifsList.first.searchQuery == newGifsList.second.searchQuery

    /**
     * Sort GIFs for better displaying in grid view
     */
    private fun sortGifItemsForDisplaying(items: List<GifInfo>): List<Gif> {
        val gifs = mutableListOf<Gif>()
        val itemsForSorting = items.toMutableList()

        // Rows of three are taken while more than three items remain, which leaves one to three
        // items for a last row. For example, seven items give rows of 3, 3 and 1.
        while (itemsForSorting.size > 3) {
            val gifItemForRow = getThreeBestItemsForRow(itemsForSorting)
            gifs.add(gifItemForRow)
            gifItemForRow.gifsInfo.forEach { itemsForSorting.remove(it) }
        }

        if (itemsForSorting.size != 0) {
            val gifItemForRow = mutableListOf<GifInfo>()
            itemsForSorting.forEach { gifItemForRow.add(it) }
            gifs.add(Gif.GifItem(gifItemForRow))
        }
        return gifs
    }

    private fun getThreeBestItemsForRow(items: List<GifInfo>): Gif.GifItem {
        val itemAspectRatio = Array(items.size) {
            0f
        }
        var best = 100f
        var selected = 0

        items.forEachIndexed { index, value ->
            itemAspectRatio[index] = value.width.toFloat() / value.height.toFloat()
        }

        // The first two items are fixed, and each later item is tried as the third so that the
        // row's aspect ratios sum closest to 3. With ratios 1.0, 0.8, 1.5 and 1.2, index 2 gives
        // 3.3 and index 3 gives 3.0, so index 3 is chosen. On a tie the earlier index stays.
        for (i in 2 until items.size) {
            val aspectRatioSum: Float = itemAspectRatio[0] + itemAspectRatio[1] + itemAspectRatio[i]
            val deviation = 3 - aspectRatioSum
            if (abs(deviation) < best) {
                best = abs(deviation)
                selected = i
            }
        }
        return Gif.GifItem(listOf(items[0], items[1], items[selected]))
    }
}
