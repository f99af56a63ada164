/*
 * Top bar contract whose only call presents a client's content.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Client

interface CustomTopBarView : View {
    fun presentContent(client: Client)
}
