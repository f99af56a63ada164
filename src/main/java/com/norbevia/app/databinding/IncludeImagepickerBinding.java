/*
 * Exposes six views of include_imagepicker as public final fields and gives callers inflate and
 * bind entry points. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to deprecated overloads that name R.layout.include_imagepicker and call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor stores what
 * the subclass hands it, so each field is set once.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for include_imagepicker (a <merge> layout): one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class IncludeImagepickerBinding extends ViewDataBinding {
  @NonNull
  public final View imagePickerBackground;

  @NonNull
  public final LinearLayout imagePickerBody;

  @NonNull
  public final TextView imagePickerCancel;

  @NonNull
  public final TextView imagePickerGallery;

  @NonNull
  public final TextView imagePickerPhoto;

  @NonNull
  public final TextView videoPickerVideo;

  /**
   * Views arrive in field declaration order (background, body, cancel, gallery, photo, video).
   * That is alphabetical by name, not layout order, so a subclass must follow it exactly.
   */
  protected IncludeImagepickerBinding(Object _bindingComponent, View _root, int _localFieldCount, View imagePickerBackground, LinearLayout imagePickerBody, TextView imagePickerCancel, TextView imagePickerGallery, TextView imagePickerPhoto, TextView videoPickerVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePickerBackground = imagePickerBackground;
    this.imagePickerBody = imagePickerBody;
    this.imagePickerCancel = imagePickerCancel;
    this.imagePickerGallery = imagePickerGallery;
    this.imagePickerPhoto = imagePickerPhoto;
    this.videoPickerVideo = videoPickerVideo;
  }

  @NonNull
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For this merge layout, LayoutInflater places the views directly inside root, which requires
    // a real ViewGroup and attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding type registered for it.
    return ViewDataBinding.<IncludeImagepickerBinding>inflateInternal(inflater, R.layout.include_imagepicker, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeImagepickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so no parent is supplied for the merge layout's
    // views.
    return ViewDataBinding.<IncludeImagepickerBinding>inflateInternal(inflater, R.layout.include_imagepicker, null, false, component);
  }

  @NonNull
  public static IncludeImagepickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeImagepickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from include_imagepicker, whose layout id is
    // passed so the matching binding is chosen.
    return (IncludeImagepickerBinding)bind(component, view, R.layout.include_imagepicker);
  }
}
