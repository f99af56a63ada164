/*
 * Exposes typed references to the three id'd views of the custom_top_bar layout, plus static entry
 * points that inflate the layout or attach to an existing tree. The constructor stores the
 * references its subclass reads from the mapped bindings array, and they never change afterwards.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated counterparts. Those call ViewDataBinding's inflateInternal or bind with this layout's
 * id, and the concrete subclass comes back typed as this base.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for custom_top_bar: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class CustomTopBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * The views arrive in alphabetical order (action, titleToolbar, toolbarBack), so the subclass
   * must map each argument from its own bindings slot.
   */
  protected CustomTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView action, TextView titleToolbar, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.titleToolbar = titleToolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static CustomTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the new bar to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTopBarBinding>inflateInternal(inflater, R.layout.custom_top_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the returned tree is detached and has no parent layout params.
    return ViewDataBinding.<CustomTopBarBinding>inflateInternal(inflater, R.layout.custom_top_bar, null, false, component);
  }

  @NonNull
  public static CustomTopBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTopBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to create, so the view should be a
    // custom_top_bar root; the cast narrows the result.
    return (CustomTopBarBinding)bind(component, view, R.layout.custom_top_bar);
  }
}
