/*
 * Gives typed access to the nutrition macros layout and runs its binding cycle. The constructor
 * maps the inflated tree into four slots through sViewsWithIds. It passes slots 1 to 3 to the
 * parent as the nutrition chart, pie chart and placeholder text, and keeps slot 0 as the root
 * ScrollView. No variables or observable fields are bound, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class NutritionMacrosFragmentBindingImpl extends NutritionMacrosFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, pieChart goes to slot
        // 1, which the private constructor casts to PieChart. Slot 0 is kept for the root, which
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pieChart, 1);
        sViewsWithIds.put(com.norbevia.coachkav.R.id.placeholder, 2);
        sViewsWithIds.put(R.id.nutritionChart, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public NutritionMacrosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array to hold the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NutritionMacrosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order: slot 3
        // comes first, then 1, then 2.
        super(bindingComponent, root, 0
            , (com.norbevia.app.presentation.front.view.NutritionMacrosView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's view tag now that the view has been matched to its slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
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
