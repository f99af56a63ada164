/*
 * Holds the concrete binding for the upload progress layout. The constructor maps the tree into
 * nine slots and passes slots 1 to 8 to the parent as typed views. It keeps slot 0, the outer
 * ConstraintLayout root, for itself. With no variables or observable fields, invalidateAll only
 * sets the dirty flag and requests a rebind, and executeBindings only clears it.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.coachkav.R;

public class UploadProgressContainerBindingImpl extends UploadProgressContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to a slot. For example, barFilled goes to slot 5, which the constructor
        // casts to View and passes as the barFilled argument. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upload_progress_container, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.sending_content, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.progress_bar_container, 4);
        sViewsWithIds.put(R.id.barFilled, 5);
        sViewsWithIds.put(R.id.barEmpty, 6);
        sViewsWithIds.put(R.id.counter, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.divider_bottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UploadProgressContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UploadProgressContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: barEmpty in
        // slot 6 comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root in slot 0 is a different ConstraintLayout from uploadProgressContainer in slot
        // 1, which sits inside it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks work pending and schedules the first rebind, which executeBindings then clears.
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
