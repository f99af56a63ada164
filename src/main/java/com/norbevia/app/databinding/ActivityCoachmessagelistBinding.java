/*
 * Gives callers typed access to the activity_coachmessagelist layout's fragment container, back
 * button and title. Creation goes through static factories. The component-free inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that
 * name R.layout.activity_coachmessagelist for the library's inflate or bind helpers.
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

/**
 * Base type for the activity_coachmessagelist layout. It holds one reference per id'd view, and
 * the concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityCoachmessagelistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  protected ActivityCoachmessagelistBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFragment, ImageView toolbarBack, TextView toolbarTitle) {
    // The fields are final and set once here, so a binding never points at different views after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityCoachmessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning. With false and a non-null root, the
    // tree comes back detached but uses root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachmessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachmessagelistBinding>inflateInternal(inflater, R.layout.activity_coachmessagelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoachmessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoachmessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be placed by the caller, for
    // example with setContentView(getRoot()).
    return ViewDataBinding.<ActivityCoachmessagelistBinding>inflateInternal(inflater, R.layout.activity_coachmessagelist, null, false, component);
  }

  @NonNull
  public static ActivityCoachmessagelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachmessagelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the cast narrows the
    // generic result.
    return (ActivityCoachmessagelistBinding)bind(component, view, R.layout.activity_coachmessagelist);
  }
}
