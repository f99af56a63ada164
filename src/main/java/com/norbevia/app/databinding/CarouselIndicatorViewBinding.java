/*
 * Creates or attaches a binding for the carousel_indicator_view layout, either by inflating a new
 * view tree or by binding a tree that already exists. Each overload without a component argument
 * fetches DataBindingUtil's default component and delegates to its deprecated counterpart. That
 * counterpart passes the layout id to ViewDataBinding's inflateInternal or bind, which builds the
 * concrete subclass, so the result is typed as this base.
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
 * Base type for carousel_indicator_view: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class CarouselIndicatorViewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes 0
   * because the layout has no variables.
   */
  protected CarouselIndicatorViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root; with false, root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CarouselIndicatorViewBinding>inflateInternal(inflater, R.layout.carousel_indicator_view, root, attachToRoot, component);
  }

  @NonNull
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarouselIndicatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the new view detached and without parent layout params.
    return ViewDataBinding.<CarouselIndicatorViewBinding>inflateInternal(inflater, R.layout.carousel_indicator_view, null, false, component);
  }

  @NonNull
  public static CarouselIndicatorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarouselIndicatorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, so the view passed in should be the
    // root of carousel_indicator_view.
    return (CarouselIndicatorViewBinding)bind(component, view, R.layout.carousel_indicator_view);
  }
}
