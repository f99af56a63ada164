/*
 * Gives typed access to view_simplified_dates through a TextView and two ImageViews, held as
 * public final fields and assigned once by the protected constructor. Inflate methods create the
 * layout through ViewDataBinding.inflateInternal, and bind methods wrap an existing tree.
 * Overloads without a component pass DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for view_simplified_dates: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ViewSimplifiedDatesBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ImageView nextDate;

  @NonNull
  public final ImageView previousDate;

  /**
   * Views come in alphabetical field order: currentDate, then nextDate, then previousDate. The two
   * ImageViews share a type, so a swapped argument would compile yet wire the wrong view.
   */
  protected ViewSimplifiedDatesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentDate, ImageView nextDate, ImageView previousDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDate = currentDate;
    this.nextDate = nextDate;
    this.previousDate = previousDate;
  }

  @NonNull
  public static ViewSimplifiedDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimplifiedDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSimplifiedDatesBinding>inflateInternal(inflater, R.layout.view_simplified_dates, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSimplifiedDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimplifiedDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ViewSimplifiedDatesBinding>inflateInternal(inflater, R.layout.view_simplified_dates, null, false, component);
  }

  @NonNull
  public static ViewSimplifiedDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimplifiedDatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a view_simplified_dates layout; the result is cast to this
    // type.
    return (ViewSimplifiedDatesBinding)bind(component, view, R.layout.view_simplified_dates);
  }
}
