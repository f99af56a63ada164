package com.norbevia.app.data.api.dto.model

/**
 * Library items (workouts, actions, lessons or programs) a coach can assign.
 */
data class ClientTaskListDTO(val result: List<Item>) {
    /**
     * ClientsTaskListMapper copies id and title into ClientTask in this order.
     */
    data class Item(val id: Int, val title: String)
}
