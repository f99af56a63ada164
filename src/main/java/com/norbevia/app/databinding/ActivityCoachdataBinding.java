/*
 * Typed handle for the activity_coachdata layout, exposing its fragment container and back button
 * as final fields set only by the constructor. The inflate and bind overloads that take no
 * component supply DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads.
 * Those pass R.layout.activity_coachdata to the library's inflate or bind helpers.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityCoachdataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ImageView toolbarBack;

  protected ActivityCoachdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityCoachdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot true, the tree is already
    // inside root when this returns.
    return ViewDataBinding.<ActivityCoachdataBinding>inflateInternal(inflater, R.layout.activity_coachdata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoachdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityCoachdataBinding>inflateInternal(inflater, R.layout.activity_coachdata, null, false, component);
  }

  @NonNull
  public static ActivityCoachdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for view, and the cast narrows the
    // returned ViewDataBinding.
    return (ActivityCoachdataBinding)bind(component, view, R.layout.activity_coachdata);
  }
}
