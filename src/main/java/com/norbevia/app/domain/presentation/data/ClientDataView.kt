/*
 * Client data contract: an optional user type comes in; an impersonated client view or the client
 * fragment goes out.
 */
package com.norbevia.app.domain.presentation.data

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.Client

interface ClientDataView : View {
    val userType: UserType?

    fun presentImpersonated(client: Client)
    fun presentClientFragment()
}
