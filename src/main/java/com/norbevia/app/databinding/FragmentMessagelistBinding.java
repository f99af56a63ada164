/*
 * Holds typed references to the views of the fragment_messagelist layout and the bindable
 * buttonsCollapsed flag. It also offers the static factories that callers use to get an instance,
 * since the constructor is protected. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_messagelist, and every bind overload ends
 * in ViewDataBinding.bind with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass fills the view fields and implements
 * setButtonsCollapsed, so code holding this type reads the flag through getButtonsCollapsed and
 * changes it only through that setter.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.UploadProgressContainerView;

/**
 * Base type for the fragment_messagelist layout. It holds one reference per id'd view, and the
 * concrete subclass fills them from the mapped bindings.
 */
public abstract class FragmentMessagelistBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps the same view
   * objects for its whole life.
   */
  @NonNull
  public final LinearLayout audioForm;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonCollapse;

  @NonNull
  public final TextView buttonGif;

  @NonNull
  public final ImageView buttonMic;

  @NonNull
  public final ImageView buttonPause;

  @NonNull
  public final ImageView buttonPhoto;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final ImageView buttonSendA;

  @NonNull
  public final ImageView buttonStop;

  @NonNull
  public final ConstraintLayout clGifParent;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout containerForm;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final ImageView pushWarningClose;

  @NonNull
  public final LinearLayout pushWarningContainer;

  @NonNull
  public final TextView pushWarningSettings;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvGif;

  @NonNull
  public final TextView showTimer;

  @NonNull
  public final UploadProgressContainerView uploadProgressContainer;

  @Bindable
  protected boolean mButtonsCollapsed;

  /**
   * Arguments follow the alphabetical field order. Many share the type ImageView, so swapped
   * arguments still compile but wire the wrong view, and the subclass's super call must keep this
   * exact order. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMessagelistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout audioForm, ImageView buttonClose, ImageView buttonCollapse, TextView buttonGif, ImageView buttonMic, ImageView buttonPause, ImageView buttonPhoto, ImageView buttonPlay, ImageView buttonSend, ImageView buttonSendA, ImageView buttonStop, ConstraintLayout clGifParent, CoordinatorLayout container, ConstraintLayout containerForm, EditText inputMessage, ImageView pushWarningClose, LinearLayout pushWarningContainer, TextView pushWarningSettings, RecyclerView recycler, RecyclerView rvGif, TextView showTimer, UploadProgressContainerView uploadProgressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioForm = audioForm;
    this.buttonClose = buttonClose;
    this.buttonCollapse = buttonCollapse;
    this.buttonGif = buttonGif;
    this.buttonMic = buttonMic;
    this.buttonPause = buttonPause;
    this.buttonPhoto = buttonPhoto;
    this.buttonPlay = buttonPlay;
    this.buttonSend = buttonSend;
    this.buttonSendA = buttonSendA;
    this.buttonStop = buttonStop;
    this.clGifParent = clGifParent;
    this.container = container;
    this.containerForm = containerForm;
    this.inputMessage = inputMessage;
    this.pushWarningClose = pushWarningClose;
    this.pushWarningContainer = pushWarningContainer;
    this.pushWarningSettings = pushWarningSettings;
    this.recycler = recycler;
    this.rvGif = rvGif;
    this.showTimer = showTimer;
    this.uploadProgressContainer = uploadProgressContainer;
  }

  /**
   * The subclass implementation also marks the flag dirty and schedules a rebind, so writing
   * mButtonsCollapsed directly would leave the views showing the old state.
   */
  public abstract void setButtonsCollapsed(boolean buttonsCollapsed);

  /**
   * Returns the stored value without starting any binding work.
   */
  public boolean getButtonsCollapsed() {
    return mButtonsCollapsed;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, but the given component object is handed to inflateInternal
   * as is.
   */
  @NonNull
  @Deprecated
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagelistBinding>inflateInternal(inflater, R.layout.fragment_messagelist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessagelistBinding>inflateInternal(inflater, R.layout.fragment_messagelist, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; the view must be the root
   * of a fragment_messagelist layout.
   */
  @NonNull
  public static FragmentMessagelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type, so the view has to come from the same
   * layout id.
   */
  @Deprecated
  public static FragmentMessagelistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessagelistBinding)bind(component, view, R.layout.fragment_messagelist);
  }
}
