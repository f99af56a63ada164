/*
 * Declares the typed handle to the activity_photo_compare layout: a close image plus a title
 * TextView and a viewer FrameLayout for each of a top and a bottom section. These five public
 * fields are set once by the protected constructor. More than one subclass fills this same base
 * from different slot layouts, so code that holds this type reads the same fields either way. The
 * inflate and bind overloads create or wrap the tree by layout id and pass DataBindingUtil's
 * default component when none is given.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityPhotoCompareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final TextView toolbarTitleBottom;

  @NonNull
  public final TextView toolbarTitleTop;

  @NonNull
  public final FrameLayout viewerBottom;

  @NonNull
  public final FrameLayout viewerTop;

  /**
   * Parameter order is toolbarClose, toolbarTitleBottom, toolbarTitleTop, viewerBottom, viewerTop.
   * Each subclass casts its own slots into this order.
   */
  protected ActivityPhotoCompareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarClose, TextView toolbarTitleBottom, TextView toolbarTitleTop,
      FrameLayout viewerBottom, FrameLayout viewerTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarClose = toolbarClose;
    this.toolbarTitleBottom = toolbarTitleBottom;
    this.toolbarTitleTop = toolbarTitleTop;
    this.viewerBottom = viewerBottom;
    this.viewerTop = viewerTop;
  }

  @NonNull
  public static ActivityPhotoCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that inflation with a root always goes through the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the concrete subclass for this layout id and returns it typed as the
    // base.
    return ViewDataBinding.<ActivityPhotoCompareBinding>inflateInternal(inflater, R.layout.activity_photo_compare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the result is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root gets its layout params only when the caller adds it somewhere.
    return ViewDataBinding.<ActivityPhotoCompareBinding>inflateInternal(inflater, R.layout.activity_photo_compare, null, false, component);
  }

  @NonNull
  public static ActivityPhotoCompareBinding bind(@NonNull View view) {
    // Wraps an inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoCompareBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_photo_compare yields a binding that passes this cast.
    return (ActivityPhotoCompareBinding)bind(component, view, R.layout.activity_photo_compare);
  }
}
