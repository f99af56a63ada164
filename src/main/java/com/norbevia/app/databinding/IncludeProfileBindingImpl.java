/*
 * Links the include_profile views to their binding by mapping the inflated tree into a 17-slot
 * array. Slot 0 is the root LinearLayout, and sViewsWithIds places the other sixteen views at 1
 * through 16 in layout order. The private constructor casts those slots to the types the base
 * class expects, clears the root's tag, attaches the binding and calls invalidateAll. The dirty
 * flag then moves between 1 after invalidateAll and 0 after executeBindings.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for include_profile with no variables: it holds the view references and a dirty flag.
 */
public class IncludeProfileBindingImpl extends IncludeProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots follow layout order from avatar at 1 to ivAppVersion at 16, and the array size
        // 17 is one more than the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.avatar, 1);
        sViewsWithIds.put(com.norbevia.app.R.id.pickAvatar, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.email, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.changePassword, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.labelPush, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.switchPush, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.rowEmails, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.switchEmails, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.rowTimeSwitch, 9);
        sViewsWithIds.put(com.norbevia.app.R.id.switchTime, 10);
        sViewsWithIds.put(com.norbevia.app.R.id.rowTimePicker, 11);
        sViewsWithIds.put(com.norbevia.app.R.id.pickTime, 12);
        sViewsWithIds.put(com.norbevia.app.R.id.switchTimezone, 13);
        sViewsWithIds.put(com.norbevia.app.R.id.pickTimezone, 14);
        sViewsWithIds.put(com.norbevia.app.R.id.logout, 15);
        sViewsWithIds.put(com.norbevia.app.R.id.ivAppVersion, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // root is the single LinearLayout of this layout, unlike the merge layouts, which take an
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private IncludeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, not slot order. For example,
        // ivAppVersion sits at slot 16 but is passed fourth, after avatar (1), changePassword (4)
        // and email (3).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag links this binding
        // to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since there are no variables to track
                // separately.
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
        // The id and value are ignored and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind step, leaving hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
