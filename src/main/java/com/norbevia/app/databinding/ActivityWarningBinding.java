/*
 * Creates or attaches the binding for activity_warning through static factories. Each factory ends
 * in the base library's inflateInternal or bind with R.layout.activity_warning. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms that accept one. The five view fields are set once by the constructor, in the order the
 * subclass passes them, and stay fixed for the binding's life.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_warning: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAction;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  /**
   * Parameters are in alphabetical field order (buttonAction, buttonClose, description, header,
   * icon), and the subclass reorders its slots to match.
   */
  protected ActivityWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonAction, Button buttonClose, TextView description, TextView header, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAction = buttonAction;
    this.buttonClose = buttonClose;
    this.description = description;
    this.header = header;
    this.icon = icon;
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new root is attached to root only when attachToRoot is true; with attachToRoot false, a
    // non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWarningBinding>inflateInternal(inflater, R.layout.activity_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWarningBinding>inflateInternal(inflater, R.layout.activity_warning, null, false, component);
  }

  @NonNull
  public static ActivityWarningBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns the general binding type, so the result is cast here.
    return (ActivityWarningBinding)bind(component, view, R.layout.activity_warning);
  }
}
