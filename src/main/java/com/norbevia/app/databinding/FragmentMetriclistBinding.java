/*
 * Declares the binding for the fragment_metriclist layout, exposing its one id'd view, a
 * RecyclerView. Static factories all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_metriclist. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so callers obtain instances
 * only through these factories.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class FragmentMetriclistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the RecyclerView supplied by the subclass; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMetriclistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMetriclistBinding>inflateInternal(inflater, R.layout.fragment_metriclist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMetriclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMetriclistBinding>inflateInternal(inflater, R.layout.fragment_metriclist, null, false, component);
  }

  /**
   * The view must be the root of a fragment_metriclist layout, because the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentMetriclistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMetriclistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMetriclistBinding)bind(component, view, R.layout.fragment_metriclist);
  }
}
