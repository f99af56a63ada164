/*
 * Fills the activity_clientdisplay binding from one pass over the inflated tree. A static table
 * gives each of the twelve id'd views a slot from 1 to 12, and mapBindings places those views and
 * the root into a 13-slot array. The private constructor then casts each slot into the matching
 * base-class field. With no variables or observables, rebinding only toggles one dirty bit:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityClientdisplayBindingImpl extends ActivityClientdisplayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. Slot 0 is kept for the
        // root, so numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 1);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarTitle, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.avatar, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.email, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.progress, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.updateProgress, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.metrics, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.updateMetrics, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.messages, 9);
        sViewsWithIds.put(com.norbevia.app.R.id.updateMessages, 10);
        sViewsWithIds.put(com.norbevia.app.R.id.nutrition, 11);
        sViewsWithIds.put(com.norbevia.app.R.id.clClientActions, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClientdisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root in slot 0 plus the twelve ids mapped above. A new id given slot 13 would
        // need this count raised to have room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityClientdisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. avatar is slot 3 but
        // comes first, and updateProgress, slot 6, comes last.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker used to find it during mapping, leaving the
        // tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind request comes after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
