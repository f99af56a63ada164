/*
 * Shows the archived-account screen and sends the user back to login. The presenter is attached
 * when the activity is created and detached when it is destroyed. The back-to-login button builds
 * a login intent and passes it through a ParametersSerializer before starting it.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.widget.Button
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityArchivedUserBinding
import com.norbevia.app.domain.presentation.archived.ArchivedClientPresenter
import com.norbevia.app.domain.presentation.archived.ArchivedClientView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ArchivedClientActivity : BaseActivity<ActivityArchivedUserBinding>(), ArchivedClientView {

    private val presenter: ArchivedClientPresenter by inject()

    override fun getActivityLayout() = R.layout.activity_archived_user

    override fun onCreated() {
        // Paired with unsubscribe in onDestroying, so the presenter holds this view only while the
        // activity lives.
        presenter.onSubscribed(this)

        findViewById<Button>(R.id.back_to_login).setOnClickListener {
            // Resolved from the application-wide Koin registry on each click, with an empty name
            // and an empty parameter definition.
            val serializer = NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
            val intent = Intent(this, LoginActivity::class.java)
            // Keep the login screen out of the back stack history
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // An empty list is passed, so no parameters are added, and the intent returned by
            // write is the one started.
            startActivity(serializer.write(intent, emptyList()))
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

}
