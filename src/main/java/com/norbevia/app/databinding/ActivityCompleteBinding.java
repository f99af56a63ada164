/*
 * Exposes the five views of activity_complete that have ids as final fields, and offers static
 * factories that inflate the layout or bind an existing root. inflate and bind without a component
 * argument forward to their deprecated counterparts with DataBindingUtil's default component.
 * Those counterparts hand the layout id to ViewDataBinding's inflateInternal or bind and get back
 * the generated subclass.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSend;

  @NonNull
  public final TextView completeWorkout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Argument order matches field order; the generated subclass casts each argument from its
   * bindings array by slot.
   */
  protected ActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSend, TextView completeWorkout, TextView headerTitle, EditText inputMessage,
      LinearLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSend = buttonSend;
    this.completeWorkout = completeWorkout;
    this.headerTitle = headerTitle;
    this.inputMessage = inputMessage;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteBinding>inflateInternal(inflater, R.layout.activity_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the layout attributes on the root element are not turned into layout
    // parameters here.
    return ViewDataBinding.<ActivityCompleteBinding>inflateInternal(inflater, R.layout.activity_complete, null, false, component);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_complete inflation.
    return (ActivityCompleteBinding)bind(component, view, R.layout.activity_complete);
  }
}
