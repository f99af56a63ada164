/*
 * Supplies the binding type for activity_client_actions, which exposes no view fields, so a caller
 * gets only what ViewDataBinding itself offers, such as the root view. Instances come from
 * inflating R.layout.activity_client_actions through inflateInternal or from binding an existing
 * view through the base bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking forms.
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

public abstract class ActivityClientActionsBinding extends ViewDataBinding {
  /**
   * Only the base-class arguments are taken, since no views in this layout are exposed as fields.
   */
  protected ActivityClientActionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityClientActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag are passed unchanged to inflation of the layout.
    return ViewDataBinding.<ActivityClientActionsBinding>inflateInternal(inflater, R.layout.activity_client_actions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClientActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityClientActionsBinding>inflateInternal(inflater, R.layout.activity_client_actions, null, false, component);
  }

  @NonNull
  public static ActivityClientActionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientActionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for
    // activity_client_actions.
    return (ActivityClientActionsBinding)bind(component, view, R.layout.activity_client_actions);
  }
}
