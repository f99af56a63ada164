/*
 * Fills the activity_profile base binding and manages two included layouts, one for profile
 * content and one for an image picker. The constructor maps six slots, registers each child
 * binding as contained and marks everything dirty. Each pass-related method then fans out to the
 * children: invalidateAll and setLifecycleOwner forward to both, hasPendingBindings is true if
 * this binding or either child has work, and executeBindings clears its own flag before it runs
 * the children's bindings. The parent's own flag is guarded by the instance lock.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_profile with no variables; included layouts are forwarded every pass.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 equals the bindings array length, so the include data for any slot can be
        // looked up by index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the ScrollView, contains the include_profile layout, and that layout's binding
        // goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_profile"},
            new int[] {2},
            new int[] {com.norbevia.app.R.layout.include_profile});
        // The root in slot 0 directly contains include_imagepicker, whose binding goes into slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {3},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        // The ids start at 4 because slots 0 to 3 already hold the root, the ScrollView and the
        // two included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView1;
    @NonNull
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView03;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, ScrollView 1, the two include bindings 2 and 3, toolbarBack 4 and
        // toolbarTitle 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root in slot 0 is itself a base field, container, not a separate private view.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.norbevia.app.databinding.IncludeProfileBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the mapping marker on the root, which is container.
        this.container.setTag(null);
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeProfile);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView03 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[3];
        // The image picker child has no base field and is held privately, but it is registered the
        // same way.
        setContainedBinding(this.mboundView03);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh also rebinds the included layouts.
        includeProfile.invalidateAll();
        mboundView03.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after the own flag, and only outside the lock.
        if (includeProfile.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, and nothing is forwarded to the children.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any lifecycle-aware bindings inside them follow
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        includeProfile.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared first, then each child's pending bindings run as part of
            // this pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeProfile);
        executeBindingsOn(mboundView03);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
