/*
 * Binds the task-list fragment layout, whose root is a FrameLayout, to typed view references; it
 * holds no data variables. The public constructor has mapBindings walk the inflated tree into a
 * 13-slot array, using sViewsWithIds to place each view that has an id at a fixed index. The
 * private constructor casts those slots, hands them to the base class and marks the binding dirty.
 * After that, mDirtyFlags is 1 after invalidateAll and 0 after executeBindings, and
 * hasPendingBindings reports which of the two it holds.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norbevia.app.R;

public class FragmentTasklistBindingImpl extends FragmentTasklistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take 1 through 12, and the size 13 passed to mapBindings is one more than the
        // highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBarView, 1);
        sViewsWithIds.put(R.id.clientToolBar, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.toolbarRightIcon, 4);
        sViewsWithIds.put(R.id.dates, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.fabLayer, 7);
        sViewsWithIds.put(R.id.addWorkoutLayout, 8);
        sViewsWithIds.put(R.id.assignProgramLayout, 9);
        sViewsWithIds.put(R.id.addLessonLayout, 10);
        sViewsWithIds.put(R.id.addActionLayout, 11);
        sViewsWithIds.put(R.id.addActions, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTasklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTasklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given, in the base constructor's
        // parameter order rather than slot order. For example, R.id.recycler was put at 6, so
        // bindings[6] is the one cast to RecyclerView. The 0 is the number of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (com.norbevia.app.presentation.front.view.DatesView) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.norbevia.app.presentation.front.view.TopBarView) bindings[1]
            );
        // Slot 0 is the root FrameLayout; its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the first executeBindings runs after
        // every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables need their own bits, and any nonzero
                // value counts as pending.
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
        // No variables are declared, so every id and value is ignored and the method always
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so executing only clears the flag; hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
