package com.norbevia.app.presentation.front.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.norbevia.app.domain.architecture.mvp.View

abstract class BaseFragment<V:ViewDataBinding>(private val androidView: BaseAndroidView= BaseAndroidView()):
    Fragment(),View by androidView{
    // View binding for inflating view
    protected lateinit var binding: V

    // Cached context of the fragment
    protected lateinit var mContext: Context

    // Whether this fragment or any of its parents is hidden
    fun isHiddenOrParent(): Boolean{
        // Walks up through parentFragment; the first hidden ancestor gives true.
        var fragment: Fragment? = this
        while (fragment != null){
            if (fragment.isHidden)
                return true
            fragment = fragment.parentFragment
        }
        return false
    }

    /**
     * This inflates with the fragment's layoutInflater property, not the inflater parameter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // Inflate view
        binding = DataBindingUtil.inflate(layoutInflater,getFragmentLayout(),container,false)

        // Return root view
        return binding.root
    }

    /**
     * Uses the view's context, which may be themed differently from the attach context.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // Set the view context
        androidView.setContext(view.context)

        // Call base class implementation
        super.onViewCreated(view, savedInstanceState)


        // Call on activity created method for custom logic
        onCreated()
    }

    // Called when the views are being destroyed
    abstract fun onDestroying()
    /**
     * Subclass cleanup runs before the base view is torn down, so binding is still usable.
     */
    override fun onDestroyView() {
        onDestroying()
        super.onDestroyView()
    }

    // Returns the layout resource id to be inflated
    @LayoutRes
    abstract fun getFragmentLayout():Int

    // Called when the fragment is created
    abstract fun onCreated()

    // Called when the fragment is attached to context
    override fun onAttach(context: Context) {
        // mContext stays set after detach, so it can outlive the host.
        super.onAttach(context)
        // Cache the context
        mContext = context
    }

    // Called when the fragment is being hidden (or re-added)
    // Will propagate to child if available
    override fun onHiddenChanged(hidden: Boolean) {
        // super is not called here. Each child gets the combined hidden state of this fragment and
        // its parents, not the raw flag.
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            it.onHiddenChanged(isHiddenOrParent())
        }
    }


    // A helper method for showing a toast
    protected fun showToast(text:String, duration :Int=Toast.LENGTH_LONG){
        // This throws if called before onAttach, while mContext is still unset.
        Toast.makeText(mContext,text,duration).show()
    }
}
