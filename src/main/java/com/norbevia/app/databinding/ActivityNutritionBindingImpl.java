/*
 * Fills the activity_nutrition base binding from an inflated tree. A static map gives each of the
 * nine id-bearing views a slot, mapBindings puts the root LinearLayout in slot 0 and the other
 * views in their slots, and the private constructor casts each slot into its base field. With no
 * variables or observed fields, binding work comes down to one dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNutritionBindingImpl extends ActivityNutritionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the ids; the root takes slot 0 and has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarClient, 1);
        sViewsWithIds.put(com.norbevia.app.R.id.toolbarBack, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.topBarView, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.nutritionMain, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.cvDatesView, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.tabs, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.nutritionContainerFragment, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.notConnectedPlaceholder, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.connectNutritionData, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNutritionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 10 is one root slot plus nine ids, which matches the highest mapped slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNutritionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot of its id. connectNutritionData is mapped to 9, so
        // bindings[9] goes first and must be a Button, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.norbevia.app.presentation.front.view.SimplifiedDatesView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.norbevia.app.presentation.front.view.TopBarView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's mapping marker before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. Either value is non-zero
                // and reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with every bit set, so the binding reports pending work from
            // construction until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: a local field count of 0 means nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
