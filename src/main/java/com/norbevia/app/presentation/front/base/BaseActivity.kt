package com.norbevia.app.presentation.front.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norbevia.app.data.operation.config.GetBranding
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.presentation.logic.mapper.BrandingMapper
import org.koin.android.ext.android.inject

// Base Activity from which all activities extend from
// This handles a lot of common functionality
// V: Type of view binding for the activity
abstract class BaseActivity<V : ViewDataBinding>(private val view:BaseAndroidView=BaseAndroidView()): AppCompatActivity(), View by view {
    // View binding for inflating view
    protected lateinit var binding: V

    // Operation to retrieve the branding for instance
    private val brandingOperation: GetBranding by inject()
    /**
     * Branding is applied before super.onCreate so the theme is set before any view is built from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate needs the context before anything can show a dialog or build the error
        // handlers.
        view.setContext(this)

        // Load the branding on instantiation of the activity
        loadBranding()

        // Call base method
        super.onCreate(savedInstanceState)

        // Change status bar to white and icons to dark
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The status bar colour and light icon flag need API 23, so older devices keep the
            // theme defaults.
            window.statusBarColor = Color.WHITE

            // Light status bar so the icons are drawn dark
            window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Get the activity layout to inflate
        val resource = getActivityLayout()

        // Inflate view and set lifecycle owner
        binding = DataBindingUtil.setContentView(this, resource)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // Call on activity created method for custom logic
        onCreated()
    }

    // Get resource ids of the layout to inflate
    @LayoutRes
    abstract fun getActivityLayout():Int

    // Called when the activity is created
    abstract fun onCreated()

    // Called when the activity is being destroyed
    abstract fun onDestroying()

    /**
     * Subclass cleanup runs while the activity is still valid, before the base teardown.
     */
    override fun onDestroy() {
        // Call on activity being destroyed method for custom logic
        onDestroying()

        // Call base method
        super.onDestroy()
    }

    // Retrieves the branding and applies it as the theme
    protected fun loadBranding(){
        // Retrieve the branding and map it to a theme resource
        brandingOperation(Unit)
                .map(BrandingMapper())
                // Wait for the response
                .blockingSubscribe {
                    // Set the theme for the activity once retrieved
                    setTheme(it)
                }
    }

    // A helper method for showing a toast
    protected fun showToast(text:String,duration :Int=Toast.LENGTH_LONG){
        Toast.makeText(this,text,duration).show()
    }

    protected fun showError(message: String) = showToast(message)

    // A helper method for hiding the keyboard (from the context)
    protected fun hideKeyboard(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard of this window; one already hidden stays hidden.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
