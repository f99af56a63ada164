/*
 * Provides typed access to the single back-to-login button of the activity_archived_user layout.
 * Static factories either inflate R.layout.activity_archived_user through inflateInternal or bind
 * an existing view through the base bind. The overloads without a component take
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants that accept one.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_archived_user: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityArchivedUserBinding extends ViewDataBinding {
  @NonNull
  public final Button backToLogin;

  /**
   * Takes the button already cast by the subclass; the local field count is forwarded to the base
   * class.
   */
  protected ActivityArchivedUserBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backToLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
  }

  @NonNull
  public static ActivityArchivedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArchivedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation honours attachToRoot as given, so a caller that passes true gets the root added to
    // the parent.
    return ViewDataBinding.<ActivityArchivedUserBinding>inflateInternal(inflater, R.layout.activity_archived_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchivedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArchivedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityArchivedUserBinding>inflateInternal(inflater, R.layout.activity_archived_user, null, false, component);
  }

  @NonNull
  public static ActivityArchivedUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArchivedUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting succeeds when the base class returns the binding registered for
    // activity_archived_user.
    return (ActivityArchivedUserBinding)bind(component, view, R.layout.activity_archived_user);
  }
}
