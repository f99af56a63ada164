/*
 * Exposes the six views of activity_login that have ids, covering the email and password inputs,
 * the submit button, the progress indicator, and the error and reset texts, and provides static
 * inflate and bind factories. Calls without a component pass DataBindingUtil's default component
 * on to deprecated overloads. Those overloads hand R.layout.activity_login to ViewDataBinding and
 * cast the generated binding back to this type.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_login: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * error is a plain TextView; nothing here sets its text or visibility.
   */
  @NonNull
  public final TextView error;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar submitIndicator;

  /**
   * Parameter order must match the casts in the generated subclass, since each view arrives from a
   * bindings slot.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView error, EditText inputEmail, EditText inputPassword, TextView resetPassword, Button submit, ProgressBar submitIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.resetPassword = resetPassword;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is only a source of layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so attachToRoot is fixed at false.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_login inflation.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
