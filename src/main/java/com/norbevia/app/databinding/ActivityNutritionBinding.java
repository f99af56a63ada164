/*
 * Declares the typed handle to the activity_nutrition layout: nine public view fields, among them
 * the connect button, the placeholder, the tab strip, the fragment container and the custom date
 * and top-bar views. The protected constructor assigns them once, and a concrete subclass calls it
 * after it maps the tree. Callers get an instance by inflating the layout or by binding a view
 * that is already inflated. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its component-taking twin, which calls into
 * ViewDataBinding with the layout id.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.SimplifiedDatesView;
import com.norbevia.app.presentation.front.view.TopBarView;

public abstract class ActivityNutritionBinding extends ViewDataBinding {
  @NonNull
  public final Button connectNutritionData;

  @NonNull
  public final SimplifiedDatesView cvDatesView;

  @NonNull
  public final LinearLayout notConnectedPlaceholder;

  @NonNull
  public final FrameLayout nutritionContainerFragment;

  @NonNull
  public final LinearLayout nutritionMain;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LinearLayout toolbarClient;

  @NonNull
  public final TopBarView topBarView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It goes straight to
   * ViewDataBinding together with the root view.
   */
  protected ActivityNutritionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button connectNutritionData, SimplifiedDatesView cvDatesView,
      LinearLayout notConnectedPlaceholder, FrameLayout nutritionContainerFragment,
      LinearLayout nutritionMain, TabLayout tabs, ImageView toolbarBack,
      LinearLayout toolbarClient, TopBarView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectNutritionData = connectNutritionData;
    this.cvDatesView = cvDatesView;
    this.notConnectedPlaceholder = notConnectedPlaceholder;
    this.nutritionContainerFragment = nutritionContainerFragment;
    this.nutritionMain = nutritionMain;
    this.tabs = tabs;
    this.toolbarBack = toolbarBack;
    this.toolbarClient = toolbarClient;
    this.topBarView = topBarView;
  }

  @NonNull
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All root-aware inflation ends here, so the layout id is named in only this call and the
    // no-parent overload below.
    return ViewDataBinding.<ActivityNutritionBinding>inflateInternal(inflater, R.layout.activity_nutrition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNutritionBinding>inflateInternal(inflater, R.layout.activity_nutrition, null, false, component);
  }

  @NonNull
  public static ActivityNutritionBinding bind(@NonNull View view) {
    // Same default-component delegation as inflate, for a tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNutritionBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view that was inflated from activity_nutrition. The lookup returns the binding for
    // that layout id, cast to this type.
    return (ActivityNutritionBinding)bind(component, view, R.layout.activity_nutrition);
  }
}
