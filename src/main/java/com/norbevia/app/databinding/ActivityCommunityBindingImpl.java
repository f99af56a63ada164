/*
 * Fills the activity_community binding from one walk of the tree. Slot 0 is the CoordinatorLayout
 * root, slots 1 and 2 hold the bindings of the two included layouts, and slots 3 to 11 hold the
 * nine id'd views. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * reach both child bindings after handling this binding's own state.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_community with the image picker and the contextual bottom sheet included at
 * the root; both child bindings follow this one's invalidation, lifecycle and execution.
 */
public class ActivityCommunityBindingImpl extends ActivityCommunityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 is the size of the bindings array and matches the count passed to mapBindings
        // below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Index 0 means both includes sit directly under the root. The tag names, slots 1 and 2,
        // and layout resources pair up by position, so the three arrays must keep the same length
        // and order.
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker", "include_contextual_bottomsheet"},
            new int[] {1, 2},
            new int[] {com.norbevia.app.R.layout.include_imagepicker, com.norbevia.app.R.layout.include_contextual_bottomsheet});
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 belong to the
        // includes.
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.title, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarAddUsers, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.addPost, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.swipeContainer, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.recycler, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.addPostPlaceholder, 9);
        sViewsWithIds.put(com.norbevia.app.R.id.newPostButton, 10);
        sViewsWithIds.put(com.norbevia.app.R.id.gifListView, 11);
    }
    // views
    @Nullable
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView01;
    @Nullable
    private final com.norbevia.app.databinding.IncludeContextualBottomsheetBinding mboundView02;

    public ActivityCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 1 root, 2 included bindings and 9 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.norbevia.app.presentation.front.view.GifListView) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // The root is the container field here, so its tag is cleared through that field rather
        // than a separate root field.
        this.container.setTag(null);
        this.mboundView01 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[1];
        // Linking each child as a contained binding routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.norbevia.app.databinding.IncludeContextualBottomsheetBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are marked dirty after this flag is set and before requestRebind, so the
        // one scheduled pass finds all three dirty.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first and short-circuits. Otherwise either child being dirty is
        // enough: with the own flag 0 and the image picker dirty, the result is true.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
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
        // The superclass is updated first, then each child gets the same owner, so LiveData in the
        // includes observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared first. executeBindingsOn then runs each child's pending
            // bindings in include order, image picker before bottom sheet.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
