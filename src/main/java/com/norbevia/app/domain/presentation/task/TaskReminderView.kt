package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import io.reactivex.Observable
import java.io.Serializable

/**
 * displayItems replaces the whole list. Item is Serializable, so the whole Request can be written
 * into a launch intent.
 */
interface TaskReminderView : View {
    val request: Request
    val itemClickTrigger: Observable<Item>
    val submitTrigger: Observable<Unit>

    fun displayItems(items: List<Item>)
    fun close()

    data class Request(val items: List<Item>) : Serializable

    /**
     * id is the task's answer id or the workout id, told apart by isTask.
     */
    data class Item(val checked: Boolean, val title: String, val id: String, val iconUrl: String?, val isTask: Boolean) : Serializable
}
