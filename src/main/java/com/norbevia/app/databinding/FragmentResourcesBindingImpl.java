/*
 * Maps the fragment_resources tree into seven slots: the root NestedScrollView at 0 and six id'd
 * views at 1 to 6, which are handed to the base class. The layout has no variables or expressions,
 * so the dirty-flag cycle only notes that a pass is pending. invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentResourcesBindingImpl extends FragmentResourcesBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, not field order, for example workoutSeparator at 4 before
        // resourcesWorkout at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.resourcesLessons, 1);
        sViewsWithIds.put(com.norbevia.app.R.id.resourcesLessonsFavorite, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.resourcesOther, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.workoutSeparator, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.resourcesWorkout, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.recyclerFolders, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentResourcesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the highest slot, 6, plus one; adding an id'd view means raising it along
        // with the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentResourcesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is passed at the position of its base parameter. Slot 6 goes first as
        // recyclerFolders, and slots 5 and 4 follow as resourcesWorkout and workoutSeparator. A
        // mix-up among the TextView slots would compile and run but wire the wrong text view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * With no variables, any id is accepted, the value ignored and true returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to apply; clearing the flags makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
