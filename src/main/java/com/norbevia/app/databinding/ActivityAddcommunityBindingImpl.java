/*
 * Concrete binding for the add-community screen. Construction walks the inflated tree once through
 * mapBindings into a nine-slot array laid out by sIncludes and sViewsWithIds. It then passes the
 * view slots to the base constructor and keeps the included image-picker binding. With no
 * variables or observed fields, executing bindings only runs the child's pending ones.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_addcommunity with the image picker included at the root; invalidation,
 * pending checks, lifecycle and execution are forwarded to that child binding.
 */
public class ActivityAddcommunityBindingImpl extends ActivityAddcommunityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root container, 1 the included picker, 2 to 8 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits inside root view 0 and lands in slot 1 as its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {1},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here must match the cast of bindings[n] in the private constructor.
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.title, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.changeCover, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.coverImage, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.placeholder, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.communityName, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.submit, 8);
    }
    // views
    @Nullable
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView01;

    public ActivityAddcommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddcommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Slot 0 is the root; its tag is cleared before setRootTag stores this binding on it.
        this.container.setTag(null);
        this.mboundView01 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[1];
        // Makes this binding the child's container, so the child's rebind requests are handled
        // through this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough: nothing in the layout can change independently.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so both bind in the next pass.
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
        // Pending work in the included picker counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id and value are ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child observes with the same owner.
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
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
