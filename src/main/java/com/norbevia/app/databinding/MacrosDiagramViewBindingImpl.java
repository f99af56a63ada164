/*
 * Assembles the macros_diagram_view binding from its included layouts and keeps the four diagram
 * and four separator child bindings in step with it. The constructor maps ten slots, hands the
 * children to the base class and registers each one as contained. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding first and
 * then on the eight children in a fixed order. The layout has no variables, so its own dirty flag
 * only records that a pass is due.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MacrosDiagramViewBindingImpl extends MacrosDiagramViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the ConstraintLayout root, 1 the LinearLayout, 2 to 5 the diagram
        // includes and 6 to 9 the separator includes; no view is mapped by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The first argument is the slot of the parent view. Separators sit directly in the root
        // (slot 0) and diagrams sit inside the LinearLayout (slot 1). Each include's position in
        // the arrays picks its slot; for example, the second separator goes to 7.
        sIncludes.setIncludes(0, 
            new String[] {"macros_item_separator", "macros_item_separator", "macros_item_separator", "macros_item_separator"},
            new int[] {6, 7, 8, 9},
            new int[] {com.norbevia.app.R.layout.macros_item_separator,
                com.norbevia.app.R.layout.macros_item_separator,
                com.norbevia.app.R.layout.macros_item_separator,
                com.norbevia.app.R.layout.macros_item_separator});
        sIncludes.setIncludes(1, 
            new String[] {"macros_item_diagram", "macros_item_diagram", "macros_item_diagram", "macros_item_diagram"},
            new int[] {2, 3, 4, 5},
            new int[] {com.norbevia.app.R.layout.macros_item_diagram,
                com.norbevia.app.R.layout.macros_item_diagram,
                com.norbevia.app.R.layout.macros_item_diagram,
                com.norbevia.app.R.layout.macros_item_diagram});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public MacrosDiagramViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MacrosDiagramViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout, so protein is slot 2 and calories slot 5, but the arguments
        // follow the base constructor, so calories comes first with bindings[5].
        super(bindingComponent, root, 0
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[5]
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[3]
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[4]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[8]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[6]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[7]
            , (com.norbevia.app.databinding.MacrosItemSeparatorBinding) bindings[9]
            , (com.norbevia.app.databinding.MacrosItemDiagramBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each child as contained ties it to this binding, so rebinds the child asks
        // for go through this one. The order here, protein through plusFullDivider, is repeated by
        // the four overrides below that touch children.
        setContainedBinding(this.protein);
        setContainedBinding(this.carbs);
        setContainedBinding(this.fats);
        setContainedBinding(this.calories);
        setContainedBinding(this.halfDivider);
        setContainedBinding(this.mediumDivider);
        setContainedBinding(this.fullDivider);
        setContainedBinding(this.plusFullDivider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full invalidation also rebinds the included layouts.
        protein.invalidateAll();
        carbs.invalidateAll();
        fats.invalidateAll();
        calories.invalidateAll();
        halfDivider.invalidateAll();
        mediumDivider.invalidateAll();
        fullDivider.invalidateAll();
        plusFullDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check reads its own flag first, then each child in turn; the first child with work
        // pending ends the check with true.
        if (protein.hasPendingBindings()) {
            return true;
        }
        if (carbs.hasPendingBindings()) {
            return true;
        }
        if (fats.hasPendingBindings()) {
            return true;
        }
        if (calories.hasPendingBindings()) {
            return true;
        }
        if (halfDivider.hasPendingBindings()) {
            return true;
        }
        if (mediumDivider.hasPendingBindings()) {
            return true;
        }
        if (fullDivider.hasPendingBindings()) {
            return true;
        }
        if (plusFullDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, including null, so the included bindings follow this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        protein.setLifecycleOwner(lifecycleOwner);
        carbs.setLifecycleOwner(lifecycleOwner);
        fats.setLifecycleOwner(lifecycleOwner);
        calories.setLifecycleOwner(lifecycleOwner);
        halfDivider.setLifecycleOwner(lifecycleOwner);
        mediumDivider.setLifecycleOwner(lifecycleOwner);
        fullDivider.setLifecycleOwner(lifecycleOwner);
        plusFullDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This layout has nothing of its own to apply; executeBindingsOn then runs each
            // child's bindings in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(protein);
        executeBindingsOn(carbs);
        executeBindingsOn(fats);
        executeBindingsOn(calories);
        executeBindingsOn(halfDivider);
        executeBindingsOn(mediumDivider);
        executeBindingsOn(fullDivider);
        executeBindingsOn(plusFullDivider);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
