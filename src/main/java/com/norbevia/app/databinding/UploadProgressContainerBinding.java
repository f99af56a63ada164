/*
 * Declares final, typed fields for the eight views of the upload progress layout, plus the static
 * ways to get a binding for it. The inflate overloads call inflateInternal with
 * R.layout.upload_progress_container. The bind overloads call the base bind with that layout id.
 * The forms without a component use DataBindingUtil's default component. A concrete subclass fills
 * the fields through the protected constructor with views already located in the tree.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class UploadProgressContainerBinding extends ViewDataBinding {
  @NonNull
  public final View barEmpty;

  @NonNull
  public final View barFilled;

  @NonNull
  public final TextView counter;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final TextView sendingContent;

  @NonNull
  public final ConstraintLayout uploadProgressContainer;

  /**
   * Each view argument is stored, unchecked, in the field of the same name, so callers must pass
   * them in this order. _localFieldCount goes to the base class.
   */
  protected UploadProgressContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barEmpty, View barFilled, TextView counter, View divider,
      View dividerBottom, LinearLayout progressBarContainer, TextView sendingContent,
      ConstraintLayout uploadProgressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barEmpty = barEmpty;
    this.barFilled = barFilled;
    this.counter = counter;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.progressBarContainer = progressBarContainer;
    this.sendingContent = sendingContent;
    this.uploadProgressContainer = uploadProgressContainer;
  }

  @NonNull
  public static UploadProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates upload_progress_container into root, honoring attachToRoot, and casts the resulting
    // binding to this type.
    return ViewDataBinding.<UploadProgressContainerBinding>inflateInternal(inflater, R.layout.upload_progress_container, root, attachToRoot, component);
  }

  @NonNull
  public static UploadProgressContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadProgressContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the same path as the four-argument form, with a null parent and attach set to false.
    return ViewDataBinding.<UploadProgressContainerBinding>inflateInternal(inflater, R.layout.upload_progress_container, null, false, component);
  }

  @NonNull
  public static UploadProgressContainerBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadProgressContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks a binding by layout id, so this cast only holds for a view inflated from
    // upload_progress_container.
    return (UploadProgressContainerBinding)bind(component, view, R.layout.upload_progress_container);
  }
}
