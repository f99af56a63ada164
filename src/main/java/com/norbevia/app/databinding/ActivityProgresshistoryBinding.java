/*
 * Base type for the progress history layout. It keeps final references to the calendar, back image
 * and title views, set once by the constructor that a generated subclass calls. Its static
 * factories inflate or bind R.layout.activity_progresshistory through ViewDataBinding. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it explicitly.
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
import com.norbevia.app.presentation.front.view.CalendarView;

public abstract class ActivityProgresshistoryBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView historyCalendar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments arrive already cast from the mapped bindings.
   */
  protected ActivityProgresshistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView historyCalendar, ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyCalendar = historyCalendar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityProgresshistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgresshistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout params, and a null root gives neither.
    return ViewDataBinding.<ActivityProgresshistoryBinding>inflateInternal(inflater, R.layout.activity_progresshistory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgresshistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProgresshistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the result is detached and its root layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityProgresshistoryBinding>inflateInternal(inflater, R.layout.activity_progresshistory, null, false, component);
  }

  @NonNull
  public static ActivityProgresshistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProgresshistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_progresshistory layout. The cast relies on
    // the library returning this layout's binding.
    return (ActivityProgresshistoryBinding)bind(component, view, R.layout.activity_progresshistory);
  }
}
