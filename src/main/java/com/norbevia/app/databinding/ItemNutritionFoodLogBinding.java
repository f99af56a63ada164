/*
 * Declares the two text views of item_nutrition_food_log and the ways to get a binding for it: the
 * inflate overloads build the view tree from that layout, and the bind overloads attach to a tree
 * already inflated. The overloads without a component fall back to DataBindingUtil's default
 * component.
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

import com.norbevia.app.R;

public abstract class ItemNutritionFoodLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView foodName;

  protected ItemNutritionFoodLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView foodName) {
    // The subclass supplies the views already cast from its mapped array; this class only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.foodName = foodName;
  }

  @NonNull
  public static ItemNutritionFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemNutritionFoodLogBinding>inflateInternal(inflater, R.layout.item_nutrition_food_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNutritionFoodLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNutritionFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout parameters are not taken from a container and the
    // tree is left detached.
    return ViewDataBinding.<ItemNutritionFoodLogBinding>inflateInternal(inflater, R.layout.item_nutrition_food_log, null, false, component);
  }

  @NonNull
  public static ItemNutritionFoodLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNutritionFoodLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNutritionFoodLogBinding)bind(component, view, R.layout.item_nutrition_food_log);
  }
}
