/*
 * Gives typed access to view_calendar through two ImageViews, a RecyclerView and a TextView, held
 * as public final fields and each assigned once by the protected constructor. Static factories
 * either inflate view_calendar or attach to an existing view tree. The shorter overloads add
 * DataBindingUtil's default component and then delegate to ViewDataBinding with the view_calendar
 * layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

/**
 * Base type for view_calendar: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ViewCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in alphabetical field order (nextMonth, previousMonth, recycler, title). The
   * subclass must match that order: the two ImageView parameters share a type, so swapping them
   * would still compile.
   */
  protected ViewCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView nextMonth, ImageView previousMonth, RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCalendarBinding>inflateInternal(inflater, R.layout.view_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to add binding.getRoot() to
    // a container.
    return ViewDataBinding.<ViewCalendarBinding>inflateInternal(inflater, R.layout.view_calendar, null, false, component);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a view_calendar layout; the returned binding is
    // cast to this type.
    return (ViewCalendarBinding)bind(component, view, R.layout.view_calendar);
  }
}
