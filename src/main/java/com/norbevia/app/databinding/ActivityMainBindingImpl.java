/*
 * Binds the main screen, whose root is the drawer and which includes two child layouts inside the
 * side menu. The static tables put the root in slot 0 and the side menu in slot 1. The nav_header
 * and menu_body child bindings take slots 2 and 3, and the fragment container and navbar take
 * slots 4 and 5. Every dirty mark, pending check, lifecycle owner and binding pass is passed on to
 * the two child bindings, so they rebind together with this one.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_main with no variables; included layouts are forwarded every pass.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. setIncludes on slot 1 says the side menu holds the two includes, which
        // mapBindings turns into child binding objects at slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"nav_header", "menu_body"},
            new int[] {2, 3},
            new int[] {com.norbevia.app.R.layout.nav_header, com.norbevia.app.R.layout.menu_body});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.containerFragment, 4);
        sViewsWithIds.put(com.norbevia.app.R.id.navbar, 5);
    }
    // views

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is no separate root field: the drawer field itself holds slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.norbevia.app.databinding.MenuBodyBinding) bindings[3]
            , (com.norbevia.app.databinding.NavHeaderBinding) bindings[2]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.drawer.setTag(null);
        // Registering the included bindings links them to this one as their container.
        setContainedBinding(this.menuBody);
        setContainedBinding(this.navHeader);
        this.sideMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are marked dirty before requestRebind, so the pass that follows finds them
        // pending too.
        navHeader.invalidateAll();
        menuBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, so the children are queried only when this binding is
        // clean.
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        if (menuBody.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        navHeader.setLifecycleOwner(lifecycleOwner);
        menuBody.setLifecycleOwner(lifecycleOwner);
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
        // executeBindingsOn runs each child's pending work now, during this binding's pass.
        executeBindingsOn(navHeader);
        executeBindingsOn(menuBody);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
