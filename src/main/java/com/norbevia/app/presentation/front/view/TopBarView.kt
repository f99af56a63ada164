/*
 * Shows a toolbar with a client's name, driven by an injected CustomTopBarPresenter that is
 * subscribed in onCreated and unsubscribed in onDestroying. The back button runs the onBack
 * callback and then starts MainActivity. UserType.COACH is written into that intent by a
 * ParametersSerializer fetched from the application's Koin container. Once the presenter calls
 * presentContent, the action button opens CoachMessageListActivity for that client's conversation.
 * configure must be called before the back button is tapped.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Window

import androidx.annotation.LayoutRes

import com.norbevia.app.R
import com.norbevia.app.databinding.CustomTopBarBinding
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.component.CustomTopBarPresenter
import com.norbevia.app.domain.presentation.component.CustomTopBarView
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor

import org.koin.standalone.inject

class TopBarView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<CustomTopBarBinding>(context, attrs, defStyleAttr), CustomTopBarView {

    @LayoutRes override val layoutId: Int = R.layout.custom_top_bar
    /**
     * Tapping back before configure has set this throws UninitializedPropertyAccessException.
     */
    lateinit var onBack: () -> Unit

    private val presenter: CustomTopBarPresenter by inject()

    override fun onCreated() {
        presenter.subscribe(this)
        viewBinding.toolbarBack.setOnClickListener {
            onBack()
            val serializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            context.startActivity(
                serializer.write(Intent(context, MainActivity::class.java), listOf(UserType.COACH)))
        }
    }
    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun presentContent(client: Client) {
        viewBinding.titleToolbar.text = client.name
        // The listener captures this client, and a later presentContent call replaces it with one
        // for the new client.
        viewBinding.action.setOnClickListener{
            val serializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            context.startActivity(
                serializer.write(
                    Intent(context, CoachMessageListActivity::class.java),
                    listOf(GetMessageListRequest.Coach(client.conversationId, client.name))))
        }
    }


    fun configure(window: Window?, onBack: () -> Unit) {
        this.onBack = onBack
        // A null window leaves the status bar untouched, while onBack is still stored.
        window?.statusBarColor = context.getAttributeColor(R.attr.colorPrimary)
    }
}
