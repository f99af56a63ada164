/*
 * Builds the community_comment_container binding. mapBindings fills a nine-slot array: the root
 * LinearLayout at slot 0, the included resource binding at slot 1 and the seven id'd views at
 * slots 2 to 8. The private constructor then hands these to the base type. The included binding is
 * registered as contained and follows this one, since invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to it. With no variables, this binding's own
 * state is a single dirty bit guarded by this object's lock.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for community_comment_container; the attachment preview is an included
 * item_community_post_resource exposed as resourcePreview and follows this binding's invalidation,
 * lifecycle and execution.
 */
public class CommunityCommentContainerBindingImpl extends CommunityCommentContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine is the total slot count; include entry 0 names the root, slot 0, as the parent that
        // holds the include, whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"item_community_post_resource"},
            new int[] {1},
            new int[] {com.norbevia.app.R.layout.item_community_post_resource});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps a view to a slot, and these numbers must match the casts in the private
        // constructor; for example, addGif is stored at 6 and read back as bindings[6].
        sViewsWithIds.put(com.norbevia.app.R.id.separator, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.mentionsRecycler, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.upload_progress_container, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.addMorePhoto, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.addGif, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.inputMessage, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.buttonSend, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityCommentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommunityCommentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's argument order, so slot 6 goes to addGif and
        // slot 1, the included binding, goes to resourcePreview.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.linkedin.android.spyglass.ui.MentionsEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.norbevia.app.databinding.ItemCommunityPostResourceBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (com.norbevia.app.presentation.front.view.UploadProgressContainerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so a rebind request from it is
        // passed up to this binding.
        setContainedBinding(this.resourcePreview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is marked dirty before the rebind request, so the scheduled pass finds both
        // bindings needing work.
        resourcePreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flag is clear.
        if (resourcePreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding's observers tied to the same lifecycle as this
        // one.
        resourcePreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's flag is cleared, executeBindingsOn runs the included binding's
        // pending work within the same pass.
        executeBindingsOn(resourcePreview);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
