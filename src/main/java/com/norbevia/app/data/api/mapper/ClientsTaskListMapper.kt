/*
 * Turns the library-item reply into a task list, keeping the order and each item's numeric id and
 * title.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ClientTaskListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ClientTask
import com.norbevia.app.domain.structure.model.ClientTaskList

class ClientsTaskListMapper : Mapper<ClientTaskListDTO, ClientTaskList> {
    /**
     * An empty result gives an empty list.
     */
    override fun ClientTaskListDTO.map() = ClientTaskList(result.map { ClientTask(it.id, it.title) })
}
