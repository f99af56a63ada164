/*
 * Shows one full-screen warning whose content and behaviour come from a WarningConfiguration
 * chosen by the Type carried in the launch intent. The configuration is resolved lazily through
 * Koin on first use in onCreated, and its resources then fill the icon, texts and buttons. The
 * close button and the back key both go through onBackPressed, so the configuration can refuse to
 * let the screen close.
 */
package com.norbevia.app.presentation.front.activity.warning

import android.view.View

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityWarningBinding
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

import java.util.NoSuchElementException

class WarningActivity : BaseActivity<ActivityWarningBinding>() {

    enum class Type {
        REDIRECT,
        UPDATE
    }

    // The warning type passed in the intent names the configuration to resolve
    private val configuration: WarningConfiguration by lazy {
        // A null intent leaves type null, so the !! below throws, and a read that returns null
        // throws NoSuchElementException.
        val type = intent?.let {
            NorbeViaApplication.instance.getKoin().instanceRegistry
                .resolve<ParametersSerializer>(
                    InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                )
                .read(it, Type::class) ?: throw NoSuchElementException()
        }
        // The enum name is the Koin qualifier, so Type.UPDATE resolves the WarningConfiguration
        // registered under the name "UPDATE".
        getKoin().instanceRegistry.resolve<WarningConfiguration>(
            InstanceRequest(type!!.name, WarningConfiguration::class, null, emptyParameterDefinition())
        )
    }

    override fun getActivityLayout() = R.layout.activity_warning

    override fun onCreated() {
        binding.icon.setImageResource(configuration.icon)
        binding.header.setText(configuration.title)
        binding.description.setText(configuration.description)

        binding.buttonAction.setText(configuration.action)
        binding.buttonAction.setOnClickListener {
            configuration.onAction()
        }

        val close = configuration.close
        if (close == null) {
            binding.buttonClose.visibility = View.GONE
        }
        else {
            binding.buttonClose.setText(close)
            binding.buttonClose.setOnClickListener {
                // This routes through onBackPressed rather than finishing directly, so the
                // configuration's onClose still decides.
                onBackPressed()
            }
        }
    }

    override fun onDestroying() { }

    override fun onBackPressed() {
        if (configuration.onClose()) super.onBackPressed()
    }
}
