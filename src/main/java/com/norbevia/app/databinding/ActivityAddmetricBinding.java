/*
 * Gives typed access to the views of the activity_addmetric layout and creates instances either by
 * inflating that layout or by wrapping a view tree that already exists. Every static factory ends
 * in one of two base-class calls, inflateInternal or the three-argument bind. Each of those calls
 * passes R.layout.activity_addmetric so the base class can resolve the concrete binding. Overloads
 * without a component fetch one from DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variant that takes it.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityAddmetricBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputDate;

  @NonNull
  public final EditText inputValue;

  @NonNull
  public final TextView submit;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView unit;

  /**
   * The subclass passes in each view already cast from its mapped bindings array. Because the
   * fields are final, the same view objects are held for the binding's whole lifetime.
   */
  protected ActivityAddmetricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputDate, EditText inputValue, TextView submit, ProgressBar submitIndicator,
      ImageView toolbarBack, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputDate = inputDate;
    this.inputValue = inputValue;
    this.submit = submit;
    this.submitIndicator = submitIndicator;
    this.toolbarBack = toolbarBack;
    this.unit = unit;
  }

  @NonNull
  public static ActivityAddmetricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddmetricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed unchanged to the inflation of activity_addmetric.
    return ViewDataBinding.<ActivityAddmetricBinding>inflateInternal(inflater, R.layout.activity_addmetric, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddmetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddmetricBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityAddmetricBinding>inflateInternal(inflater, R.layout.activity_addmetric, null, false, component);
  }

  @NonNull
  public static ActivityAddmetricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddmetricBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the base class resolves activity_addmetric to this type's subclass.
    return (ActivityAddmetricBinding)bind(component, view, R.layout.activity_addmetric);
  }
}
