/*
 * Shows ClientTask items through one ClientTaskBinder, which receives the selection callback. All
 * other list behaviour comes from BinderAdapter.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.structure.model.ClientTask
import com.norbevia.app.presentation.front.adapter.binder.task.ClientTaskBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class ClientTasksAdapter(onSelect: (ClientTask) -> Unit) : BinderAdapter<ClientTask>(
    ClientTaskBinder(onSelect)
)
