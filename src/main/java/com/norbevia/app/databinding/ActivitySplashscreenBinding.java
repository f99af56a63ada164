/*
 * Creates or attaches the binding for activity_splashscreen through static factories. Each factory
 * ends in the base library's inflateInternal or bind with R.layout.activity_splashscreen. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one. No view fields are declared, so callers reach the views
 * only through the root that the base type holds.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_splashscreen: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to the base, which sizes its observable-field tracking from it;
   * the subclass passes 0.
   */
  protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new root is added to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, null, false, component);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one; the view is expected to come
    // from activity_splashscreen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast to this class.
    return (ActivitySplashscreenBinding)bind(component, view, R.layout.activity_splashscreen);
  }
}
