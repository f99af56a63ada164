package com.norbevia.app.presentation.front.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.presentation.NorbeViaApplication
import org.koin.standalone.KoinComponent

/**
 * The base view implementation for any view that is extended from this.
 */
abstract class BaseView<V:ViewDataBinding> @JvmOverloads constructor(

    // the context of the layout
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
     protected val view:BaseAndroidView= BaseAndroidView())
    :FrameLayout(context,attrs,defStyleAttr),View by view, KoinComponent {
    /**
     * Koin is resolved from the application because a custom view has no Android Koin scope.
     */
    override fun getKoin() = NorbeViaApplication.getInstance().getKoin()
    /** Called when the view is attached to window
     * Set remove all children inflate new layout */
    override fun onAttachedToWindow() {
        // Set the view context
        view.setContext(context)
        // Each attach throws away the old children and binding and inflates again, so state held
        // in child views is lost on reattach.
        super.onAttachedToWindow()

        // Remove all children
        removeAllViews()

        // Inflate the new layout
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),layoutId,this,false)

        // Add the inflated root view to this parent layout
        addView(viewBinding.root)

        // Call the on viewCreated method
        onCreated()
    }

    /** Call when the view is about to get detached from the window */
    override fun onDetachedFromWindow() {
        // Call on destroying
        onDestroying()

        // Call base implementation
        super.onDetachedFromWindow()
    }


    /** View binding for the view defined by user*/
    protected lateinit var viewBinding: V

    /**Layout resource id of the view for view binding to inflate */
    abstract val layoutId: Int

    /**Called when the view has been created and is ready */
    abstract fun onCreated()

    /**Called when the view is about to get detached from window */
    abstract fun onDestroying()
}
