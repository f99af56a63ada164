/*
 * Provides typed entry points to inflate the post_details layout or to bind an existing view of
 * it. All of them end in ViewDataBinding with the post_details layout id, and the overloads
 * lacking a component argument fill in DataBindingUtil's default component.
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
 * Base type for the post_details layout, which has no id'd views; the concrete subclass only tags
 * the root.
 */
public abstract class PostDetailsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because no view in this layout is exposed as a field; _localFieldCount
   * is forwarded unchanged.
   */
  protected PostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters, and the
    // caller still has to add the view.
    return ViewDataBinding.<PostDetailsBinding>inflateInternal(inflater, R.layout.post_details, root, attachToRoot, component);
  }

  @NonNull
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PostDetailsBinding>inflateInternal(inflater, R.layout.post_details, null, false, component);
  }

  @NonNull
  public static PostDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a post_details layout and casts the result to this type.
    return (PostDetailsBinding)bind(component, view, R.layout.post_details);
  }
}
