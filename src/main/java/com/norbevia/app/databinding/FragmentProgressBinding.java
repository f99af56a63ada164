/*
 * Declares the binding for the fragment_progress layout with two id'd views, a RecyclerView and a
 * TopBarView. Static inflate overloads end in ViewDataBinding.inflateInternal and bind overloads
 * in ViewDataBinding.bind, both with R.layout.fragment_progress. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Because the constructor is protected, callers get
 * instances only from these factories.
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
import com.norbevia.app.presentation.front.view.TopBarView;

public abstract class FragmentProgressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBarView;

  /**
   * Parameters are in alphabetical order, recycler before topBarView, and the subclass's super
   * call has to pass its slots in that same order.
   */
  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TopBarView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.topBarView = topBarView;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }

  /**
   * Expects the root view of a fragment_progress layout, since the result is cast to this type.
   */
  @NonNull
  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}
