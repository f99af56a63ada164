/*
 * Exposes the views of the activity_changepassword layout as typed fields: two password inputs, an
 * error label, a submit button with its progress indicator, and a back control. Instances are
 * built by inflating R.layout.activity_changepassword or by binding a view that already holds it,
 * and both routes end in a base-class call. The component-free overloads use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 * Reading the inputs and showing the error or indicator is done by the code that holds the
 * binding.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_changepassword: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityChangepasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final EditText inputConfirmPassword;

  @NonNull
  public final EditText inputNewPassword;

  @NonNull
  public final Button submit;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters are in alphabetical order of field name. The subclass must match this order when
   * passing the views cast from its bindings array.
   */
  protected ActivityChangepasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView error, EditText inputConfirmPassword, EditText inputNewPassword, Button submit, ProgressBar submitIndicator, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputNewPassword = inputNewPassword;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes the parent and attach flag along unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The given parent and attachToRoot decide whether the inflated root is added to that parent.
    return ViewDataBinding.<ActivityChangepasswordBinding>inflateInternal(inflater, R.layout.activity_changepassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root is returned unattached.
    return ViewDataBinding.<ActivityChangepasswordBinding>inflateInternal(inflater, R.layout.activity_changepassword, null, false, component);
  }

  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View view) {
    // Binds with the default component to a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangepasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding that the base class resolves for activity_changepassword.
    return (ActivityChangepasswordBinding)bind(component, view, R.layout.activity_changepassword);
  }
}
