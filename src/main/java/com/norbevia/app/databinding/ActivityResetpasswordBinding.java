/*
 * Declares the password reset screen's eleven views as final public fields: two LinearLayout
 * containers, two EditText inputs, three TextViews, two Buttons, a ProgressBar and a back
 * ImageView. A generated subclass fills them through the protected constructor. Callers reach that
 * subclass only via the static inflate and bind methods, which pass
 * R.layout.activity_resetpassword to ViewDataBinding and use DataBindingUtil.getDefaultComponent()
 * where no component is given.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_resetpassword: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityResetpasswordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDone;

  @NonNull
  public final LinearLayout containerForm;

  @NonNull
  public final TextView error;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputResetCode;

  @NonNull
  public final TextView resetCodeError;

  @NonNull
  public final TextView resetLabel;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button submitCode;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * The eleven views come in field name order, from containerDone first to toolbarBack last. A
   * caller must pass each one in that exact position: several share a type, so a swap (such as
   * containerDone with containerForm) would compile but bind the wrong view.
   */
  protected ActivityResetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerDone, LinearLayout containerForm, TextView error, EditText inputEmail, EditText inputResetCode, TextView resetCodeError, TextView resetLabel, Button submit, Button submitCode, ProgressBar submitIndicator, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDone = containerDone;
    this.containerForm = containerForm;
    this.error = error;
    this.inputEmail = inputEmail;
    this.inputResetCode = inputResetCode;
    this.resetCodeError = resetCodeError;
    this.resetLabel = resetLabel;
    this.submit = submit;
    this.submitCode = submitCode;
    this.submitIndicator = submitIndicator;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component held by DataBindingUtil, which is null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root and the result is still this
    // binding. With false it stays detached, and root only supplies layout params.
    return ViewDataBinding.<ActivityResetpasswordBinding>inflateInternal(inflater, R.layout.activity_resetpassword, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityResetpasswordBinding>inflateInternal(inflater, R.layout.activity_resetpassword, null, false, component);
  }

  @NonNull
  public static ActivityResetpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view that is already the root of an inflated
    // activity_resetpassword; the cast relies on that.
    return (ActivityResetpasswordBinding)bind(component, view, R.layout.activity_resetpassword);
  }
}
