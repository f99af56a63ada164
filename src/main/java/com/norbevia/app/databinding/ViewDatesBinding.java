/*
 * Gives typed access to view_dates through nine public final views: a LinearLayout, a day TextView
 * and a name TextView for each of the current, next and previous positions. The protected
 * constructor stores each reference once. The static inflate and bind methods reach
 * ViewDataBinding with the view_dates layout id, and the shorter overloads first supply
 * DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for view_dates: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ViewDatesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout datesCurrent;

  @NonNull
  public final TextView datesCurrentDay;

  @NonNull
  public final TextView datesCurrentName;

  @NonNull
  public final LinearLayout datesNext;

  @NonNull
  public final TextView datesNextDay;

  @NonNull
  public final TextView datesNextName;

  @NonNull
  public final LinearLayout datesPrevious;

  @NonNull
  public final TextView datesPreviousDay;

  @NonNull
  public final TextView datesPreviousName;

  /**
   * The nine views come in alphabetical field order, current then next then previous, each as
   * container, Day, Name. Six of them are TextViews, so a subclass that swaps two would still
   * compile but would fill the wrong field.
   */
  protected ViewDatesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout datesCurrent, TextView datesCurrentDay, TextView datesCurrentName, LinearLayout datesNext, TextView datesNextDay, TextView datesNextName, LinearLayout datesPrevious, TextView datesPreviousDay, TextView datesPreviousName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datesCurrent = datesCurrent;
    this.datesCurrentDay = datesCurrentDay;
    this.datesCurrentName = datesCurrentName;
    this.datesNext = datesNext;
    this.datesNextDay = datesNextDay;
    this.datesNextName = datesNextName;
    this.datesPrevious = datesPrevious;
    this.datesPreviousDay = datesPreviousDay;
    this.datesPreviousName = datesPreviousName;
  }

  @NonNull
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDatesBinding>inflateInternal(inflater, R.layout.view_dates, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root stays free-standing until the caller adds it
    // somewhere.
    return ViewDataBinding.<ViewDatesBinding>inflateInternal(inflater, R.layout.view_dates, null, false, component);
  }

  @NonNull
  public static ViewDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated view_dates layout; the binding found for it is cast to this
    // type.
    return (ViewDatesBinding)bind(component, view, R.layout.view_dates);
  }
}
