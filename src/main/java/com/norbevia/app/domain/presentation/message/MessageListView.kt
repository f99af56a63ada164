/*
 * Declares the contract between a message-list screen and its presenter. The view supplies streams
 * for loading, paging, typing and sending text, files, audio and GIFs, along with its request,
 * timezone and socket connection. In return it takes calls to show items, GIFs, a name, progress
 * and the send-button state.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.Observable
import java.util.Date
import java.util.TimeZone

interface MessageListView : View {
    val request: GetMessageListRequest
    val loadGifsTrigger: Observable<Unit>
    val gifSearchQuerySubject: Observable<String>
    val gifCountSubject: Observable<Int>
    val gifSendTrigger : Observable<GifInfo>
    val loadNewTrigger: Observable<Unit>
    val loadMoreTrigger: Observable<Unit>
    val itemClickTrigger: Observable<Item>
    val messageInputTrigger: Observable<String>
    val messageSendTrigger: Observable<Unit>
    val fileSendTrigger: Observable<String>
    /**
     * Every emission is the AudioContent singleton, so all of them point to the same mutable
     * duration and audio values.
     */
    val audioSendTrigger: Observable<AudioContent>
    val timezone: TimeZone
    val socketConnection: SocketConnection

    fun displayItems(items: List<Item>)
    fun displayGifItems(items: List<Gif>)
    fun setName(name: String)
    fun scrollToBottom(smooth: Boolean)
    fun setMessage(text: String)
    fun setSendEnabled(enabled: Boolean)
    fun broadCastClientbadge(badge:String)
    fun notifyProgress(current: Long, total: Long)

    /**
     * Rows of the list: day headers, own messages, other people's messages with an avatar URL that
     * may be null, and footers carrying a name, a date and a coach flag.
     */
    sealed class Item {
        data class Header(val day: CalendarDay) : Item()
        data class OwnMessage(val id: String, val content: MessageList.Content) : Item()
        data class OtherMessage(val id: String, val content: MessageList.Content, val avatarUrl: String?) : Item()
        data class Footer(val name: String, val date: Date, val isCoach: Boolean) : Item()
    }
}
