/*
 * Gives typed access to the nutrition_macros_fragment layout through three views, a
 * NutritionMacrosView, a PieChart and a TextView, each set once by the protected constructor.
 * Static inflate methods create the layout through ViewDataBinding.inflateInternal, while bind
 * methods wrap a view tree that was already inflated. The overloads without a component argument
 * supply DataBindingUtil's default component.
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

import com.github.mikephil.charting.charts.PieChart;
import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.NutritionMacrosView;

public abstract class NutritionMacrosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NutritionMacrosView nutritionChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView placeholder;

  /**
   * A subclass must pass the views in this parameter order; the three references are stored as
   * given and never change afterwards.
   */
  protected NutritionMacrosFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NutritionMacrosView nutritionChart, PieChart pieChart,
      TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionChart = nutritionChart;
    this.pieChart = pieChart;
    this.placeholder = placeholder;
  }

  @NonNull
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<NutritionMacrosFragmentBinding>inflateInternal(inflater, R.layout.nutrition_macros_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionMacrosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NutritionMacrosFragmentBinding>inflateInternal(inflater, R.layout.nutrition_macros_fragment, null, false, component);
  }

  @NonNull
  public static NutritionMacrosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionMacrosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from nutrition_macros_fragment, cast to this
    // type.
    return (NutritionMacrosFragmentBinding)bind(component, view, R.layout.nutrition_macros_fragment);
  }
}
