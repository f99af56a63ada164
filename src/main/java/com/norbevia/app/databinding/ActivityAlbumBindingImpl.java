/*
 * Binds the activity_album layout, which has no variables of its own but contains an included
 * image-picker layout with its own binding. Construction maps eight slots and casts seven of them
 * into the base fields. It stores slot 1 as the child binding and registers that child as
 * contained. It then tags the root and marks everything dirty. Invalidation, pending checks,
 * lifecycle owner and execution each pass through to the child, so parent and child stay in step.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the CoordinatorLayout root, 1 is the included binding, and 2 to 7 are
        // the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Inside the view at index 0, the include tagged include_imagepicker is bound with that
        // layout and stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {1},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarTitle, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarCompare, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarAdd, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.recycler, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.empty, 7);
    }
    // views
    @Nullable
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView01;

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 must match the IncludedLayouts size and the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's binding tag is cleared; the included views keep theirs for the child
        // binding.
        this.container.setTag(null);
        this.mboundView01 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[1];
        // Registers the child as contained so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child ensures the next executeBindingsOn call re-runs all of the
        // child's bindings.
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
        // A clean parent still reports pending work while the included binding has unexecuted
        // changes.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle as this one.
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
        // After this binding's flag is cleared, the included binding's pending work runs.
        executeBindingsOn(mboundView01);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
