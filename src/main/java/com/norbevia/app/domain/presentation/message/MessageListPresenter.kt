/*
 * Runs a chat thread screen. It fetches pages of messages on demand, merges them and turns them
 * into dated, grouped view rows. It sends text, audio, GIF and uploaded image or video messages,
 * takes live messages from an ActionCable channel, and pages GIF results into rows of three. The
 * state is a set of BehaviorSubjects created fresh in each onSubscribed call. pagesSubject holds
 * the loaded pages, drives the message display, and supplies the last page's content that every
 * send request carries. Because of that, no send is built until at least one page has loaded.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.domain.structure.model.Attachment
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.domain.structure.request.AddMessageRequest
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import com.norbevia.app.domain.structure.request.UploadFileRequest
import com.norbevia.app.domain.structure.request.UploadPath
import com.vinted.actioncable.client.kotlin.Channel
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Each Operation is invoked like a function and returns an Observable. The presenter joins their
 * results through the subjects built in onSubscribed.
 */
class MessageListPresenter(private val attachmentOpener: AttachmentOpener,
                           private val getMessageListOperation: Operation<GetPageRequest<GetMessageListRequest>, Page<MessageList>>,
                           private val addMessageOperation: Operation<AddMessageRequest, List<MessageList.Item>>,
                           private val uploadFileOperation: Operation<UploadFileRequest, PostResource>,
                           private val getGifsListOperation: Operation<GetGifsListRequest, GifsList>)
    : Presenter<MessageListView>() {

    companion object {
        /**
         * Used both for the page-0 refresh and for load-more requests.
         */
        const val PAGE_SIZE = 16
    }

    /**
     * All subjects are local, so each new subscription of a view starts with no pages and no GIFs.
     * Every pipeline reads the view's triggers and writes back to the view.
     */
    override fun onSubscribed(view: MessageListView) {

        // The empty default gives withLatestFrom a value at once. Send pipelines filter out this
        // empty state so that pages.last() is never read on an empty list.
        val pagesSubject = BehaviorSubject.createDefault(listOf<Page<MessageList>>())
        // Only the live channel feeds this subject. Anything it emits, including this initial
        // empty list, scrolls the view to the bottom.
        val newPagesSubject = BehaviorSubject.createDefault(listOf<Page<MessageList>>())
        val addMessagesSubject = BehaviorSubject.create<AddMessageRequest>()
        val resourceSubject = BehaviorSubject.create<PostResource>()
        val requestSubject = BehaviorSubject.create<GetPageRequest<GetMessageListRequest>>()
        // Passed into UploadFileRequest so the upload can report (progress, size) pairs, which are
        // forwarded to the view.
        val uploadSubject = BehaviorSubject.create<Pair<Long, Long>>()
        val request = view.request
        // Holds the last fetched GIF list, whose searchQuery and nextPosition decide whether the
        // next fetch continues it.
        val gifsListSubject = BehaviorSubject.createDefault(GifsList(listOf(), ""))
        val gifsItemsSubject = BehaviorSubject.createDefault(listOf<Gif>())

        // Puts a header in front of a non-empty GIF list unless one is already first. An empty
        // list is shown empty, with no header.
        gifsItemsSubject
            .map {
                val resultList = it.toMutableList()
                if (it.isNotEmpty()) {
                    if (it[0] !is Gif.GifHeader) {
                        resultList.add(0, Gif.GifHeader())
                    }
                }
                resultList
            }
            .subscribe {
                view.displayGifItems(it)
            }
            .disposedBy(view)

        // Flattens all pages, keeps the first item seen for each id, and orders items by date,
        // oldest first. For example, the same message in two page lists appears once.
        // distinctUntilChanged skips a redraw when the rows come out equal.
        val itemsObservable = pagesSubject
            .map { list ->
                list.map { it.content.items }
                    .flatten()
                    .distinctBy { it.id }
                    .sortedBy { it.date }
            }
            .map { listToItems(it, view.timezone) }
            .distinctUntilChanged()

        // Same transformation as itemsObservable, applied to the live-message copy of the pages.
        val newItemsObservable = newPagesSubject
            .map { list ->
                list.map { it.content.items }
                    .flatten()
                    .distinctBy { it.id }
                    .sortedBy { it.date }
            }
            .map { listToItems(it, view.timezone) }
            .distinctUntilChanged()

        itemsObservable
            .threadWith(view)
            .subscribe {
                view.displayItems(it)
            }
            .disposedBy(view)

        // Scrolls before each display, so a live message is followed into view.
        newItemsObservable
            .threadWith(view)
            .doOnNext {
                view.scrollToBottom(true)
            }
            .subscribe {
                view.displayItems(it)
            }
            .disposedBy(view)

        // A sent message is added to page 0 as the server returns it, so it shows even when no live
        // stream hands it back; a send that fails goes to the view's handler.
        addMessagesSubject
            .flatMap {
                // A failed send goes to the view (see the comment above), so the stream does not
                // emit for that send.
                addMessageOperation(it)
                    .runWith(view, true, true, true)
            }
            .withLatestFrom(pagesSubject, BiFunction(this::addMessages))
            .doOnNext {
                // Ends the loading state that the audio and GIF send pipelines turn on.
                view.setLoading(false)
                view.scrollToBottom(true)
            }
            .subscribe(pagesSubject::onNext)

        // The pages are captured when the request arrives, and the fetched page is added to that
        // snapshot. Asking for page 0 again therefore adds another page 0, and the distinctBy on
        // id in itemsObservable keeps only one copy of each message.
        requestSubject
            .withLatestFrom(pagesSubject, BiFunction { request: GetPageRequest<GetMessageListRequest>, pages: List<Page<MessageList>> ->
                getMessageListOperation(request)
                    .runWith(view, true, pages.isEmpty(), true)
                    .map {
                        // Carries the page, the captured pages and the request origin to the merge
                        // step below.
                        Pair(it, pages) to request.origin
                    }
            })
            .flatMap { it }
            .map { (pair, request: GetMessageListRequest) ->
                if (request is GetMessageListRequest.Coach) {
                    // A Coach request may carry a name, which becomes the view's title.
                    request.name?.apply { view.setName(this) }
                }
                // Appends the new page and sorts by pageNumber, so index 0 is page 0, the one that
                // addMessages and live messages write into.
                pair.second.toMutableList().apply {
                    add(pair.first)
                }.sortedBy { it.pageNumber }
            }
            .doOnNext {
                // Scrolls only when the result holds one or two pages, which covers the first load
                // but not deeper paging.
                if (it.size <= 2) {
                    view.scrollToBottom(true)
                }
            }
            .subscribe(pagesSubject)

        // Always asks for page 0, the newest page.
        view.loadNewTrigger
                .map { GetPageRequest(view.request, 0, PAGE_SIZE) }
                .subscribe(requestSubject)

        // Asks for the page after the last one loaded; for example, with pages 0–2 loaded it
        // requests page 3. Nothing is sent before the first page arrives or once the last page has
        // isLast set.
        view.loadMoreTrigger
            .withLatestFrom(pagesSubject) { _, pages -> pages }
            .filter { it.isNotEmpty() && !it.last().isLast }
            .map { GetPageRequest(view.request, it.last().pageNumber + 1, PAGE_SIZE) }
            .subscribe(requestSubject)

        // Only message rows pass, and of those only attachments, images and videos open. Images
        // and videos are given an empty name.
        view.itemClickTrigger
            .flatMap {
                when (it) {
                    is MessageListView.Item.OwnMessage -> Observable.just(it.content)
                    is MessageListView.Item.OtherMessage -> Observable.just(it.content)
                    else -> Observable.empty<MessageList.Content>()
                }
            }
            .flatMap {
                when (it) {
                    is MessageList.Content.Attachment -> Observable.just(Pair(it.name, it.url))
                    is MessageList.Content.Image -> Observable.just(Pair("", it.url))
                    is MessageList.Content.Video -> Observable.just(Pair("", it.url))
                    else -> Observable.empty<Pair<String, String>>()
                }
            }
            .map { Attachment(it.first, it.second) }
            .subscribe { attachmentOpener.open(it) }
            .disposedBy(view)

        // Enables sending only when the input contains non-whitespace text.
        view.messageInputTrigger
            .map { !it.isBlank() }
            .subscribe { view.setSendEnabled(it) }
            .disposedBy(view)

        // Sends the text most recently emitted by messageInputTrigger and clears the field.
        // Nothing is sent until a page is loaded.
        view.messageSendTrigger
            .withLatestFrom(view.messageInputTrigger) { _, text -> text }
            .withLatestFrom(pagesSubject.filter { it.isNotEmpty() })
            .map { (text, pages) ->
                view.setMessage("")
                AddMessageRequest.Text(view.request, pages.last().content, text)
            }
            .subscribe(addMessagesSubject)

        uploadSubject
            .map { (progress, size) -> view.notifyProgress(progress, size) }
            .subscribe()

        // The upload sets no loading state here but clears it on success. A failure resets the
        // progress to (0, 0) before the error goes to handleWith.
        view.fileSendTrigger
            .flatMap { path ->
                uploadFileOperation(UploadFileRequest(path, UploadPath.organization_messages.name, uploadSubject)).runWith(view, true, false, false)
                    .map {
                        view.setLoading(false)
                        resourceSubject.onNext(it)
                    }
                    .doOnError { view.notifyProgress(0L, 0L) }
                    .handleWith(view)
            }
            .subscribe()

        // A finished upload becomes a Video or Image message pointing at the uploaded URL, sent
        // through the same send pipeline as text.
        resourceSubject
            .withLatestFrom(pagesSubject.filter { it.isNotEmpty() })
            .map { (resource, pages) ->
                val request = if (resource.isVideo) {
                    AddMessageRequest.Video(view.request, pages.last().content, resource.url)
                } else {
                    AddMessageRequest.Image(view.request, pages.last().content, resource.url)
                }
                addMessagesSubject.onNext(request)
            }
            .subscribe()

        // The loading state set here is cleared when the send result arrives.
        view.audioSendTrigger
            .withLatestFrom(pagesSubject.filter { it.isNotEmpty() })
            .map { (content, pages) ->
                view.setLoading(true)
                AddMessageRequest.Audio(view.request, pages.last().content, content.audio, content.duration)
            }
            .subscribe(addMessagesSubject)

        view.gifSendTrigger
            .withLatestFrom(pagesSubject.filter { it.isNotEmpty() })
            .map { (content, pages) ->
                view.setLoading(true)
                AddMessageRequest.GIF(view.request, pages.last().content, content.url)
            }
            .subscribe(addMessagesSubject)

        // A Coach thread is keyed by its conversation id. A client thread uses the literal
        // "CLIENT", which messageToItem also uses to decide ownership.
        val threadId = when (request) {
            is GetMessageListRequest.Coach -> request.conversationId
            is GetMessageListRequest.Client -> "CLIENT"
        }

        val channel = Channel("MessageThreadChannel", mapOf("id" to threadId))

        // Opens the shared socket only when it is not already connected with this token.
        if (!SocketPresenter.isConnectedAs(view.socketConnection.tokenInfo)) {
            SocketPresenter.connect(view.socketConnection.tokenInfo, view.socketConnection.socketUrl)
        }

        // Live messages go into page 0 and are pushed to both subjects. newPagesSubject is what
        // scrolls to the bottom. Nothing is added before the first page has loaded, and distinct()
        // removes items that are equal to ones already listed. The channel is removed from the
        // consumer when the view unsubscribes.
        val subscriptions = SocketPresenter.consumer.subscriptions
        subscriptions.create(channel).apply {
            setOnReceived {
                var msgItem: MessageList.Item? = null
                // The payload is treated as a string-keyed map.
                it as Map<String, Any>
                val action = it["action"] as String
                // Only "new_message" actions build an item. Any other action leaves msgItem null,
                // so the badge below is not touched.
                if (action == "new_message") {
                    val message = it["message"] as Map<String, Any>
                    msgItem = messageToItem(message, threadId)
                    val msg = listOf(msgItem)
                    // new message received
                    // add new message to existing list
                    val list = pagesSubject.value?.toMutableList()
                    // Before the first page has loaded, a live message is dropped; the page-0
                    // fetch will include it.
                    if (list != null && list.isNotEmpty()) {
                        // append to the first page, dropping duplicates
                        val firstItem = list[0]
                        val content = firstItem.content
                        val itemList = firstItem.content.items.toMutableList()
                        itemList.addAll(msg)
                        // The message is appended at the end of page 0. Its final position comes
                        // from the date sort in the items observables.
                        list[0] = firstItem.copy(content = content.copy(items = (itemList.distinct())))
                        // Both subjects get the same list, so the view is sent the rows twice:
                        // once with a scroll, and once through the normal display.
                        newPagesSubject.onNext(list)
                        pagesSubject.onNext(list)
                    }

                }
                if (threadId == "CLIENT" && msgItem != null) {
                    if (!msgItem.isOwn) {
                        // incoming message in the client thread updates the badge
                        val badgeCount = it["badgetCount"] as Double
                        view.broadCastClientbadge(badgeCount.toInt().toString())
                    }
                }
            }
        }.also { Disposables.fromAction { subscriptions.remove(it) }.disposedBy(view) }

        // Each GIF load pairs the last fetched list with the current search query.
        view.loadGifsTrigger
            .withLatestFrom(gifsListSubject, view.gifSearchQuerySubject) { _, gifsList, query -> gifsList to query }
            .flatMap { pair ->
                val nextPosition = if (pair.second == pair.first.searchQuery) {
                    pair.first.nextPosition
                } else {
                    ""
                }
                getGifsListOperation(GetGifsListRequest(pair.second, position = nextPosition))
                    .runWith(view, true, false, true)
                    .map {
                        gifsListSubject.onNext(it) // keep the latest list so the next request continues from it
                        it
                    }
                    .map { Pair(it, pair.first) }
            }
            .withLatestFrom(gifsItemsSubject, BiFunction { pair: Pair<GifsList, GifsList>, list: List<Gif> ->
                val newList = ArrayList<Gif>()
                if ((pair.second.type == GifInfo.QueryType.TRENDING && pair.first.type == GifInfo.QueryType.TRENDING)
                    || (pair.second.type == GifInfo.QueryType.SEARCH && pair.first.type == GifInfo.QueryType.SEARCH
                            && pair.second.searchQuery == pair.first.searchQuery)
                ) {
                    newList.addAll(list)
                }
                newList.addAll(sortGifItemsForDisplaying(pair.first.items))
                newList
            })
            .subscribe(gifsItemsSubject)
    }

    /**
     * While more than three GIFs remain, it takes a row of three from the front. The remaining one
     * to three form the final row. For example, 8 items give rows of 3, 3 and 2, and 4 items give
     * 3 and 1.
     */
    private fun sortGifItemsForDisplaying(list: List<GifInfo>): List<Gif> {
        var gifItem: Gif.GifItem
        val items = list.toMutableList()
        val newList = ArrayList<Gif>()
        while(items.size > 3) {
            gifItem = getThreeBestItemsForRow(items)
            newList.add(gifItem)
            gifItem.gifsInfo.forEach {
                // remove drops the first equal element, so each chosen GIF leaves the pool once.
                items.remove(it)
            }
        }
        if (items.size != 0) {
            val itemsList = ArrayList<GifInfo>()
            items.forEach {
                itemsList.add(it)
            }
            newList.add(Gif.GifItem(itemsList))
        }
        return newList
    }

    /**
     * The first two items are always used. The third is the one, at index 2 or later, that brings
     * the sum of the three width/height ratios closest to 3. The caller passes more than three
     * items, so a candidate always exists.
     */
    private fun getThreeBestItemsForRow(items: MutableList<GifInfo>): Gif.GifItem {
        val size = items.size
        var aspectRatios = FloatArray(size)
        for (i in 0 until size) {
            aspectRatios[i] = 0f
        }
        var minDeltaAspect = 100f
        var minIndex = 0
        items.forEachIndexed { index, gifInfo ->
            aspectRatios[index] = gifInfo.width.toFloat()/gifInfo.height
        }
        // pick the third item whose aspect ratio brings the row's total closest to 3
        for(i: Int in 2 until size) {
            // For example, with ratios 1.0 and 1.0 followed by 0.5 and 1.2, the deltas are 0.5 and
            // 0.2, so index 3 is picked.
            val delta = (3 - (aspectRatios[0] + aspectRatios[1] + aspectRatios[i]))
            if (abs(delta) < minDeltaAspect) {
                minIndex = i
                minDeltaAspect = abs(delta)
            }
        }
        return Gif.GifItem(listOf(items[0], items[1], items[minIndex]))
    }

    /**
     * Expects items sorted by date. A Header row is inserted whenever the calendar day in the
     * view's time zone differs from the previous item's.
     */
    private fun listToItems(list: List<MessageList.Item>, timezone: TimeZone): List<MessageListView.Item> {
        val result = mutableListOf<MessageListView.Item>()
        list.forEachIndexed { index, item ->
            val previous = list.getOrNull(index - 1)
            val next = list.getOrNull(index + 1)
            val date = CalendarDay(item.date, timezone)
            val previousDate = previous?.run { CalendarDay(previous.date, timezone) }
            if (previousDate == null || date != previousDate) {
                result += MessageListView.Item.Header(date)
            }
            // Own messages get no footer and no avatar.
            if (item.isOwn) {
                result += MessageListView.Item.OwnMessage(item.id, item.content)
            } else {
                // A footer and an avatar mark only the last message in a run by the same name on
                // the same day. For example, A, A, B on one day give: A without avatar, Footer A,
                // A with avatar, Footer B, B with avatar.
                val sameNext = next != null && next.name == item.name &&
                    CalendarDay(next.date, timezone) == date
                if (!sameNext) {
                    result += MessageListView.Item.Footer(item.name, item.date, item.isCoach)
                }
                val avatarUrl = if (sameNext) null else item.avatarUrl
                result += MessageListView.Item.OtherMessage(item.id, item.content, avatarUrl)
            }
        }

        return result
    }

    /**
     * Appends the server's returned items to page 0 (index 0 after sorting) and needs at least one
     * page. Duplicates are removed later by distinctBy on id.
     */
    private fun addMessages(messages: List<MessageList.Item>, pages: List<Page<MessageList>>): List<Page<MessageList>> {
        return pages.toMutableList().apply {
            val content = this[0].content
            val items = this[0].content.items.toMutableList()
            items.addAll(messages)
            this[0] = this[0].copy(content = content.copy(items = items))
        }
    }

    private fun messageToItem(message: Map<String, Any>, threadId: String) : MessageList.Item {
        // Media messages get the id suffix "-content", while text keeps a bare "-" suffix.
        var id = "${(message["id"] as Double).toInt()}-"
        val name = "${message["first_name"] as String} ${message["last_name"] as String}"
        val avatarUrl = message["avatar_url"] as String
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        dateFormatter.timeZone = TimeZones.UTC
        // Keeps the first 23 characters, which is the date, time and milliseconds that match the
        // pattern. The time is read as UTC.
        val dateValue = (message["created_at"] as String).substring(0, 23)
        val date = dateFormatter.parse(dateValue + "Z")
        // Checked in order: image, video, audio, GIF, then text. Video and audio URLs are read
        // from the image_url key.
        val content: MessageList.Content = when {
            (message["has_image"] as Boolean) -> {
                id += "content"
                MessageList.Content.Image(
                    message["image_url"] as String,
                    message["image_url"] as String
                )
            }
            (message["has_video"] as Boolean) -> {
                id += "content"
                MessageList.Content.Video(message["image_url"] as String)
            }
            (message["has_audio"] as Boolean) -> {
                id += "content"
                // The duration is 0 when the payload has no duration key.
                val duration = if (message.containsKey("duration")) {
                    (message["duration"] as Double).toInt()
                } else {
                    0
                }
                MessageList.Content.Audio(message["image_url"] as String, duration)
            }
            (message["gif_url"] as String?).isNullOrBlank().not() -> {
                id += "content"
                MessageList.Content.GIF(message["gif_url"] as String)
            }
            else -> MessageList.Content.Text(message["mobile_body"] as String)
        }

        val isCoach = message["participant_type"] == "COACH"
        // In the client thread a message is own when it is not from a coach. In a coach thread it
        // is own when it is from a coach. For example, a COACH message in "CLIENT" is not own.
        val isOwn = threadId == "CLIENT" && !isCoach || threadId != "CLIENT" && isCoach
        return MessageList.Item(id, name, date, avatarUrl, content, isCoach, isOwn)
    }
}
