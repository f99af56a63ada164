/*
 * Binds the view_dates tree, which has no variables or observed fields. mapBindings fills a
 * ten-slot array, and the private constructor feeds the nine id'd views to the base class and
 * keeps the root LinearLayout. A synchronized long flag tracks whether a bind pass is pending. A
 * bind pass only resets the flag and writes nothing to any view.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for view_dates with no variables: it holds the view references and a dirty flag.
 */
public class ViewDatesBindingImpl extends ViewDatesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in layout order, previous, current, next, each as container, name, day; slot 0
        // is the root.
        sViewsWithIds.put(com.norbevia.app.R.id.datesPrevious, 1);
        sViewsWithIds.put(com.norbevia.app.R.id.datesPreviousName, 2);
        sViewsWithIds.put(com.norbevia.app.R.id.datesPreviousDay, 3);
        sViewsWithIds.put(com.norbevia.app.R.id.datesCurrent, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.datesCurrentName, 5);
        sViewsWithIds.put(com.norbevia.app.R.id.datesCurrentDay, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.datesNext, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.datesNextName, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.datesNextDay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in 0 and the nine ids in 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewDatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Translates slot order into the base constructor's alphabetical order. For example,
        // datesCurrentDay, the second parameter, reads bindings[6] because R.id.datesCurrentDay
        // was put at 6, and datesPreviousName, the last, reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, after which setRootTag attaches this binding to the root
        // view.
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
        // Uses the same lock as invalidateAll and hasPendingBindings, so each sees a consistent
        // flag value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
