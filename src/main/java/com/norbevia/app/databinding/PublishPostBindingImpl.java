/*
 * Holds the concrete binding for the publish-post layout, which also owns the binding of an
 * included image-picker layout. The constructor maps the tree into eighteen slots and hands
 * seventeen of them to the parent as typed views. It keeps slot 1 as the included binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on that
 * child, so rebinds, pending-work checks and lifecycle of this binding extend to the included
 * layout. No variables or observable fields are bound.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PublishPostBindingImpl extends PublishPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the include_imagepicker layout, whose binding
        // mapBindings stores in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {1},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        // Mapped ids start at slot 2 because slots 0 and 1 are taken by the root and the included
        // binding. For example, postText maps to slot 8, which is cast to RichEditorView below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.toolbar, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 3);
        sViewsWithIds.put(androidx.media.R.id.title, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.cardView, 5);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.avatar, 6);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.name, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.postText, 8);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.upload_progress_container, 9);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.addMorePhoto, 10);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.addGif, 11);
        sViewsWithIds.put(com.norbevia.app.R.id.publishFrame, 12);
        sViewsWithIds.put(com.norbevia.app.R.id.publish, 13);
        sViewsWithIds.put(com.norbevia.app.R.id.submitIndicator, 14);
        sViewsWithIds.put(com.norbevia.app.R.id.recycler, 15);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.separator, 16);
        sViewsWithIds.put(com.norbevia.app.R.id.gifListView, 17);
    }
    // views
    @Nullable
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView01;

    public PublishPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PublishPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CoordinatorLayout root, passed as the container field. The other arguments
        // follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.norbevia.app.presentation.front.view.GifListView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (com.linkedin.android.spyglass.ui.RichEditorView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.norbevia.app.presentation.front.view.UploadProgressContainerView) bindings[9]
            );
        // Clears the root's tag now that it has been matched to slot 0.
        this.container.setTag(null);
        // This assignment must come before invalidateAll a few lines down, which dereferences
        // mboundView01 and would throw on null.
        this.mboundView01 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[1];
        // Records this binding as the container of the included one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means a full rebind also refreshes the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flag is cleared.
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
