/*
 * Shows a consent screen for linking an outside app and lets the presenter pick its state:
 * agreement prompt, connected, or hidden contents. The presenter reads the app item from the
 * intent and a code from the intent's data URI. Agreeing opens an authorization page in a Custom
 * Tab, declining finishes the screen, and disconnecting emits on disconnectApp.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAppAgreementBinding
import com.norbevia.app.domain.presentation.apps.AppAgreementPresenter
import com.norbevia.app.domain.presentation.apps.AppAgreementView
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject

class AppAgreementActivity : BaseActivity<ActivityAppAgreementBinding>(), AppAgreementView {

    private val presenter: AppAgreementPresenter by inject()

    /**
     * This is nullable: when the intent carries no item it yields null instead of throwing.
     */
    override val app: ConnectedAppItem? by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, ConnectedAppItem::class)
    }
    /**
     * This reads the "code" query parameter from the intent's data URI. It is null when the
     * activity starts with no data URI or a URI without that parameter.
     */
    override val redirectCode by lazy { intent.data?.getQueryParameter("code") }
    override val disconnectApp = PublishSubject.create<AppType>()

    override fun getActivityLayout() = R.layout.activity_app_agreement

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        // The presenter gets the view before the agree and decline listeners are attached.
        presenter.onSubscribed(this)
        binding.agree.setOnClickListener { agree() }
        binding.doNotAgree.setOnClickListener { doNotAgree() }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun agree() {
        // This asks the authorization page for a code response. The page opens in a Custom Tab,
        // not inside this activity.
        CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse("https://www.cronometer.com/oauth/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=norbevia://cronometer"))
    }

    override fun doNotAgree() {
        finish()
    }

    override fun presentAppAgreement() {
        binding.title.text = getString(R.string.cronometer_title)
        binding.description.text = getString(R.string.cronometer_description)
        binding.icon.setImageResource(R.drawable.cronometer_logo)
        binding.agree.visibility = View.VISIBLE
        binding.disconnect.visibility = View.GONE
        binding.doNotAgree.visibility = View.VISIBLE
    }

    override fun presentConnected() {
        binding.title.text = getString(R.string.cronometer_connected_title)
        binding.description.text = getString(R.string.cronometer_connected_description)
        // INVISIBLE keeps the space of the two consent buttons in the layout, unlike the GONE used
        // in the other states.
        binding.agree.visibility = View.INVISIBLE
        binding.doNotAgree.visibility = View.INVISIBLE
        binding.disconnect.visibility = View.VISIBLE
        binding.icon.visibility = View.VISIBLE
        binding.icon.setImageResource(R.drawable.cronometer_logo)
        // The disconnect click always emits the cronometer type, whatever app holds (none after
        // the redirect).
        binding.disconnect.setOnClickListener { disconnectApp.onNext(AppType.cronometer) }
    }

    /**
     * The icon is left untouched here, and none of these views are made visible again by
     * presentAppAgreement.
     */
    override fun hideContents() {
        binding.title.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.agree.visibility = View.GONE
        binding.disconnect.visibility = View.GONE
        binding.doNotAgree.visibility = View.GONE
    }

    override fun onNewIntent(intent: Intent?) {
        // This only delegates to the base class. No field reads the new intent here.
        super.onNewIntent(intent)
    }
}
