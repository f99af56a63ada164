/*
 * Gives typed access to view_label_dates through one TextView, currentDate, set once by the
 * protected constructor. Static methods either inflate view_label_dates or bind an existing tree.
 * Every path ends in ViewDataBinding with that layout id, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for view_label_dates: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ViewLabelDatesBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDate;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and currentDate must already be looked up
   * by the caller.
   */
  protected ViewLabelDatesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDate = currentDate;
  }

  @NonNull
  public static ViewLabelDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new layout becomes a child of root; either way its binding is
    // returned.
    return ViewDataBinding.<ViewLabelDatesBinding>inflateInternal(inflater, R.layout.view_label_dates, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLabelDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLabelDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewLabelDatesBinding>inflateInternal(inflater, R.layout.view_label_dates, null, false, component);
  }

  @NonNull
  public static ViewLabelDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view already inflated from view_label_dates; the result is cast to this type.
    return (ViewLabelDatesBinding)bind(component, view, R.layout.view_label_dates);
  }
}
