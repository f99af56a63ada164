/*
 * Wrapper for a list of ClientTask values.
 */
package com.norbevia.app.domain.structure.model

data class ClientTaskList(val items: List<ClientTask>)
