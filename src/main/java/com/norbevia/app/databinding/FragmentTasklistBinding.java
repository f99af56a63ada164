/*
 * Declares the binding for the fragment_tasklist layout, holding typed references to its twelve
 * id'd views. These include the add-action layouts and button, a toolbar row, a DatesView, a
 * RecyclerView, a plain View named fabLayer and a TopBarView. Static inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, both with
 * R.layout.fragment_tasklist. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The layout exposes no bindable variable here, so the
 * binding only gives access to views, and instances come only from the factories because the
 * constructor is protected.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.DatesView;
import com.norbevia.app.presentation.front.view.TopBarView;

public abstract class FragmentTasklistBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it refers to the same view
   * for the binding's whole life.
   */
  @NonNull
  public final LinearLayout addActionLayout;

  @NonNull
  public final ImageView addActions;

  @NonNull
  public final LinearLayout addLessonLayout;

  @NonNull
  public final LinearLayout addWorkoutLayout;

  @NonNull
  public final LinearLayout assignProgramLayout;

  @NonNull
  public final LinearLayout clientToolBar;

  @NonNull
  public final DatesView dates;

  /**
   * Typed only as View, so callers needing a specific widget API must cast it themselves.
   */
  @NonNull
  public final View fabLayer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarRightIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TopBarView topBarView;

  /**
   * Parameters follow alphabetical field order. Five are LinearLayouts and two are ImageViews, so
   * a call that swaps two of the same type still compiles but wires the wrong view. Any subclass
   * must pass its views in exactly this order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentTasklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addActionLayout, ImageView addActions, LinearLayout addLessonLayout,
      LinearLayout addWorkoutLayout, LinearLayout assignProgramLayout, LinearLayout clientToolBar,
      DatesView dates, View fabLayer, RecyclerView recycler, ImageView toolbarRightIcon,
      TextView toolbarTitle, TopBarView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addActionLayout = addActionLayout;
    this.addActions = addActions;
    this.addLessonLayout = addLessonLayout;
    this.addWorkoutLayout = addWorkoutLayout;
    this.assignProgramLayout = assignProgramLayout;
    this.clientToolBar = clientToolBar;
    this.dates = dates;
    this.fabLayer = fabLayer;
    this.recycler = recycler;
    this.toolbarRightIcon = toolbarRightIcon;
    this.toolbarTitle = toolbarTitle;
    this.topBarView = topBarView;
  }

  /**
   * Uses the default component. attachToRoot true adds the inflated tree to root, while false uses
   * root only for layout parameters.
   */
  @NonNull
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, with the given component object passed straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasklistBinding>inflateInternal(inflater, R.layout.fragment_tasklist, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflateInternal with a null parent and attachToRoot false, the no-parent case of
   * the four-argument form.
   */
  @NonNull
  @Deprecated
  public static FragmentTasklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTasklistBinding>inflateInternal(inflater, R.layout.fragment_tasklist, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component; it must be the root of a
   * fragment_tasklist layout.
   */
  @NonNull
  public static FragmentTasklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this type, so the view has to come from the same
   * layout id.
   */
  @Deprecated
  public static FragmentTasklistBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTasklistBinding)bind(component, view, R.layout.fragment_tasklist);
  }
}
