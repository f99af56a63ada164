/*
 * Builds the binding for the merge-rooted contextual bottom sheet, whose top-level views come as
 * an array rather than a single root. mapBindings walks all of them into a ten-slot array, where
 * sViewsWithIds fixes slots 2 to 9 by id. Slots 0 and 1 hold the background and body, the two
 * views whose tags are cleared after construction. root[0] becomes the binding's root view, and
 * the dirty flag follows the same 1-then-0 cycle as the other bindings without variables.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for include_contextual_bottomsheet with no variables: it holds the view references and a dirty flag.
 */
public class IncludeContextualBottomsheetBindingImpl extends IncludeContextualBottomsheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no entry here, yet the private constructor reads them as the
        // background and body. The size 10 covers slots 0 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.edit, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.remove, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.report, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.pinPost, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.pin_post_separator, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.unpinPost, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.unpin_post_separator, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.contextualPickerCancel, 9);
    }
    // views

    public IncludeContextualBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // root holds every top-level view of the merge layout, and mapBindings scans each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeContextualBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0], the first top-level view, is the binding's root view. For example, bindings[9]
        // comes from R.id.contextualPickerCancel and is passed third, because the base constructor
        // orders views by field name.
        super(bindingComponent, root[0], 0
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Only these two views have their tags cleared; the views in slots 2 to 9, found by id,
        // keep theirs.
        this.contextualBottomSheetBackground.setTag(null);
        this.contextualPickerBody.setTag(null);
        // Receives the whole array so that each top-level view is linked back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the entire layout, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, and the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so clearing the flag is all the bind step does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
