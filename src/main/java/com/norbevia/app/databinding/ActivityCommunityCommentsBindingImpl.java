/*
 * Builds the concrete binding by walking the inflated tree once with mapBindings and casting each
 * slot of the nine-element result into the base fields or its own private fields. It then
 * registers the three included child bindings. With no variables and no observed fields, its own
 * bind pass only clears the dirty flag. Its real work is to pass invalidation, pending checks, the
 * lifecycle owner and execution on to the children. Construction must end with setRootTag and
 * invalidateAll so the root leads back to this binding and a first pass is requested.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_community_comments: the comment form is an included
 * community_comment_container (commentsComponent) inside the tagged column, and the image picker
 * and contextual bottom sheet are included at the root; all three child bindings follow this one.
 */
public class ActivityCommunityCommentsBindingImpl extends ActivityCommunityCommentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 9 must equal the highest index used below plus one. The root include set
        // places the image picker at slot 3 and the bottom sheet at slot 4, and the include set
        // under slot 1 places the comment form at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker", "include_contextual_bottomsheet"},
            new int[] {3, 4},
            new int[] {com.norbevia.app.R.layout.include_imagepicker, com.norbevia.app.R.layout.include_contextual_bottomsheet});
        sIncludes.setIncludes(1, 
            new String[] {"community_comment_container"},
            new int[] {2},
            new int[] {com.norbevia.app.R.layout.community_comment_container});
        // Views found by id rather than by tag take slots 5 to 8, which are the same slots the
        // private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.swipeContainer, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.recycler, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.gifListView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView03;
    @Nullable
    private final com.norbevia.app.databinding.IncludeContextualBottomsheetBinding mboundView04;

    public ActivityCommunityCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCommunityCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norbevia.app.databinding.CommunityCommentContainerBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.norbevia.app.presentation.front.view.GifListView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is not left on it.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView03 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[3];
        // setContainedBinding links each child to this parent, so a rebind requested by a child is
        // routed through the parent.
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.norbevia.app.databinding.IncludeContextualBottomsheetBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        setContainedBinding(this.commentsComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending; 0x1 replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        commentsComponent.invalidateAll();
        // Children are invalidated before the rebind is requested, so the coming pass finds them
        // dirty too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the same order that executeBindings runs them; the first binding that reports
        // work returns true.
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (commentsComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so anything it observes follows the same lifecycle as
        // this binding.
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        commentsComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the children run, so an invalidate that
            // arrives during the pass leaves a new pending pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(commentsComponent);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
