/*
 * Declares the binding for the fragment_resources layout, exposing six id'd views. These are a
 * RecyclerView of folders, four TextViews and a plain View named workoutSeparator. Static inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind,
 * both with R.layout.fragment_resources. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor leaves these factories as the
 * way to obtain an instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class FragmentResourcesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFolders;

  @NonNull
  public final TextView resourcesLessons;

  @NonNull
  public final TextView resourcesLessonsFavorite;

  @NonNull
  public final TextView resourcesOther;

  @NonNull
  public final TextView resourcesWorkout;

  @NonNull
  public final View workoutSeparator;

  /**
   * Parameters follow alphabetical field order. Four of them are TextViews, so a call that swaps
   * two still compiles but wires the wrong view. The subclass's super call has to keep this order.
   */
  protected FragmentResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFolders, TextView resourcesLessons, TextView resourcesLessonsFavorite,
      TextView resourcesOther, TextView resourcesWorkout, View workoutSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFolders = recyclerFolders;
    this.resourcesLessons = resourcesLessons;
    this.resourcesLessonsFavorite = resourcesLessonsFavorite;
    this.resourcesOther = resourcesOther;
    this.resourcesWorkout = resourcesWorkout;
    this.workoutSeparator = workoutSeparator;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResourcesBinding>inflateInternal(inflater, R.layout.fragment_resources, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResourcesBinding>inflateInternal(inflater, R.layout.fragment_resources, null, false, component);
  }

  /**
   * The view must be the root of a fragment_resources layout, because the result is cast to this
   * type.
   */
  @NonNull
  public static FragmentResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResourcesBinding)bind(component, view, R.layout.fragment_resources);
  }
}
