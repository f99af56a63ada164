/*
 * Gives typed access to the nutrition_foodlog_fragment layout, exposing its RecyclerView as a
 * public final field, and offers static factories that either inflate that layout or attach to an
 * already inflated view. The overloads without a component forward to the component-taking ones
 * with DataBindingUtil's default component, and those delegate to ViewDataBinding with this layout
 * id.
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

public abstract class NutritionFoodlogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields the
   * subclass tracks; the recycler view arrives already looked up.
   */
  protected NutritionFoodlogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static NutritionFoodlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionFoodlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NutritionFoodlogFragmentBinding>inflateInternal(inflater, R.layout.nutrition_foodlog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NutritionFoodlogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionFoodlogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<NutritionFoodlogFragmentBinding>inflateInternal(inflater, R.layout.nutrition_foodlog_fragment, null, false, component);
  }

  @NonNull
  public static NutritionFoodlogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NutritionFoodlogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a nutrition_foodlog_fragment layout; the result is
    // cast to this type.
    return (NutritionFoodlogFragmentBinding)bind(component, view, R.layout.nutrition_foodlog_fragment);
  }
}
