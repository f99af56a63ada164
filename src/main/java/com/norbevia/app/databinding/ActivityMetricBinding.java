/*
 * Declares the list, add and back buttons and title of the activity_metric layout as final fields
 * and supplies static factories. Each inflate path ends in inflateInternal with this layout id,
 * and bind turns an already inflated view into its binding. Overloads without a component use
 * DataBindingUtil's default.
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
 * Subclasses pass the views in field order and never replace them, since every field is final.
 */
public abstract class ActivityMetricBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarAdd;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * toolbarAdd and toolbarBack share a type, so swapping their arguments would compile yet bind
   * the wrong buttons.
   */
  protected ActivityMetricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, ImageView toolbarAdd, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarAdd = toolbarAdd;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityMetricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMetricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMetricBinding>inflateInternal(inflater, R.layout.activity_metric, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMetricBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a parent.
    return ViewDataBinding.<ActivityMetricBinding>inflateInternal(inflater, R.layout.activity_metric, null, false, component);
  }

  @NonNull
  public static ActivityMetricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMetricBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is activity_metric.
    return (ActivityMetricBinding)bind(component, view, R.layout.activity_metric);
  }
}
