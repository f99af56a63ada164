/*
 * Builds the binding for the merge-rooted image picker, whose top-level views arrive as an array.
 * mapBindings fills a six-slot array: sViewsWithIds fixes slots 2 to 5 by id, while slots 0 and 1
 * hold the background and body, which have their tags cleared. root[0] serves as the binding's
 * root view, and the dirty flag moves between 1 after invalidateAll and 0 after executeBindings.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for include_imagepicker with no variables: it holds the view references and a dirty flag.
 */
public class IncludeImagepickerBindingImpl extends IncludeImagepickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2 because the private constructor reads the background and body from 0
        // and 1, and the size 6 covers slots 0 through 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.imagePickerPhoto, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.videoPickerVideo, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.imagePickerGallery, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.imagePickerCancel, 5);
    }
    // views

    public IncludeImagepickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings scans every top-level view in root, not just the first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeImagepickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // For example, R.id.imagePickerCancel was given slot 5, so bindings[5] is passed third,
        // the cancel position in the base constructor's alphabetical order.
        super(bindingComponent, root[0], 0
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two views in slots 0 and 1 have their tags cleared here.
        this.imagePickerBackground.setTag(null);
        this.imagePickerBody.setTag(null);
        // Passing the array links each top-level view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and one bit covers the whole layout.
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
        // No variables exist, so the id and value are ignored and true is returned.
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
            // Clearing the flag is the whole bind step, since no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
