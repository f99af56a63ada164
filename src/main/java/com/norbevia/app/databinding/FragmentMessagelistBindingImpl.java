/*
 * Turns an inflated fragment_messagelist tree into a binding. The public constructor collects 23
 * objects with mapBindings, casts them into the base class fields and keeps the included image
 * picker binding in mboundView05. State is shared through mDirtyFlags under synchronized(this):
 * setButtonsCollapsed sets bit 0x1, invalidateAll sets bit 0x2, and both then request a rebind.
 * The work happens later in executeBindings, which takes and clears the flags under the lock,
 * updates the four button visibilities when either bit was set, and then runs the included
 * binding. The included binding also receives this binding's lifecycle owner and invalidation, and
 * its pending work is reported as pending here.
 */
package com.norbevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_messagelist with the buttonsCollapsed variable: while it is true the photo,
 * microphone and GIF buttons are hidden and the collapse button shows, and the included image
 * picker is bound as a child.
 */
public class FragmentMessagelistBindingImpl extends FragmentMessagelistBinding  {

    /**
     * Describes layouts included by reference; the size 23 matches the slot count passed to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits under slot 0, the root CoordinatorLayout, and its binding object is
        // stored in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"include_imagepicker"},
            new int[] {5},
            new int[] {com.norbevia.app.R.layout.include_imagepicker});
        // Views found by id fill slots 6 to 22. Slots 1 to 4 are the four buttons whose visibility
        // is bound; they are located through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norbevia.app.R.id.pushWarningContainer, 6);
        sViewsWithIds.put(com.norbevia.app.R.id.pushWarningSettings, 7);
        sViewsWithIds.put(com.norbevia.app.R.id.pushWarningClose, 8);
        sViewsWithIds.put(com.norbevia.app.R.id.recycler, 9);
        sViewsWithIds.put(com.norbevia.app.R.id.upload_progress_container, 10);
        sViewsWithIds.put(com.norbevia.app.R.id.containerForm, 11);
        sViewsWithIds.put(com.norbevia.app.R.id.inputMessage, 12);
        sViewsWithIds.put(com.norbevia.app.R.id.buttonSend, 13);
        sViewsWithIds.put(com.norbevia.app.R.id.audioForm, 14);
        sViewsWithIds.put(com.norbevia.app.R.id.buttonClose, 15);
        sViewsWithIds.put(com.norbevia.app.R.id.showTimer, 16);
        sViewsWithIds.put(com.norbevia.app.R.id.button_stop, 17);
        sViewsWithIds.put(com.norbevia.app.R.id.button_play, 18);
        sViewsWithIds.put(com.norbevia.app.R.id.button_pause, 19);
        sViewsWithIds.put(com.norbevia.app.R.id.buttonSendA, 20);
        sViewsWithIds.put(com.norbevia.app.R.id.clGifParent, 21);
        sViewsWithIds.put(com.norbevia.app.R.id.rvGif, 22);
    }
    // views
    @Nullable
    private final com.norbevia.app.databinding.IncludeImagepickerBinding mboundView05;

    /**
     * mapBindings returns an array indexed by slot. The count 23 is the highest slot, 22, plus
     * one, so adding a view or include means raising it and updating the tables above together.
     */
    public FragmentMessagelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot for the matching base parameter, for example slot 14 for audioForm
     * and slot 0 for container. A wrong slot fails at run time with a ClassCastException, or
     * silently wires another view of the same type.
     */
    private FragmentMessagelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (com.norbevia.app.presentation.front.view.UploadProgressContainerView) bindings[10]
            );
        // Clears the tags on the root and on slots 1 to 4, the views that were located by tag,
        // leaving them null.
        this.container.setTag(null);
        this.mboundView05 = (com.norbevia.app.databinding.IncludeImagepickerBinding) bindings[5];
        // Registers the picker binding as contained in this one, so its rebinds are driven from
        // this binding.
        setContainedBinding(this.mboundView05);
        this.buttonPhoto.setTag(null);
        this.buttonMic.setTag(null);
        this.buttonGif.setTag(null);
        this.buttonCollapse.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass. With mButtonsCollapsed still false, it passes true for the
        // GIF, microphone and photo buttons and false for the collapse button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, replacing the all-ones initial value. Bit 0x2
        // alone is enough, because executeBindings tests both bits with one mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included picker too, so a full refresh covers both bindings.
        mboundView05.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.buttonsCollapsed is accepted; any other id returns false. The cast unboxes, so a
     * null value throws NullPointerException and a non-Boolean throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.norbevia.app.BR.buttonsCollapsed == variableId) {
            setButtonsCollapsed((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setButtonsCollapsed(boolean buttonsCollapsed) {
        // The field is written before the flag, so the pass requested below reads the new value.
        // There is no equality check, so setting the same value still schedules a pass.
        this.mButtonsCollapsed = buttonsCollapsed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers registered on this binding that buttonsCollapsed changed.
        notifyPropertyChanged(com.norbevia.app.BR.buttonsCollapsed);
        // Requests a deferred pass instead of running executeBindings now, so several setter calls
        // made before it runs are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included picker binding uses the same lifecycle owner.
        mboundView05.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a setter that runs meanwhile
        // sets its bit on the cleared value and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonsCollapsed = mButtonsCollapsed;
        // Mask 0x3 covers both bits. After setButtonsCollapsed(true) the flags are 0x1 and 0x1 &
        // 0x3 is 1, so the collapse button gets true while the GIF, microphone and photo buttons
        // get false.
        if ((dirtyFlags & 0x3L) != 0) {
            com.norbevia.app.presentation.util.binding.BindingAdapters.visibleWithDelay(this.buttonCollapse, buttonsCollapsed);
            com.norbevia.app.presentation.util.binding.BindingAdapters.visibleWithDelay(this.buttonGif, !buttonsCollapsed);
            com.norbevia.app.presentation.util.binding.BindingAdapters.visibleWithDelay(this.buttonMic, !buttonsCollapsed);
            com.norbevia.app.presentation.util.binding.BindingAdapters.visibleWithDelay(this.buttonPhoto, !buttonsCollapsed);
        }
        // Runs regardless of this binding's own flags, so pending work in the picker is applied on
        // every pass.
        executeBindingsOn(mboundView05);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonsCollapsed
        flag 1 (0x2L): null
    flag mapping end*/
}
