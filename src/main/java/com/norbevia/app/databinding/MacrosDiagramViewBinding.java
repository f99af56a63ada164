/*
 * Gives macros_diagram_view typed access to its eight included layouts, four diagram items and
 * four separators. Each is exposed as its own child binding rather than as a plain view, so a
 * caller reaches inner views through a child, for example calories.value. The inflate overloads
 * create the tree from the layout and the bind overloads wrap an existing one; calls without a
 * component use DataBindingUtil's default.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class MacrosDiagramViewBinding extends ViewDataBinding {
  /**
   * calories, carbs, fats and protein are MacrosItemDiagramBinding instances that the subclass
   * fills from slots 5, 3, 4 and 2.
   */
  @NonNull
  public final MacrosItemDiagramBinding calories;

  @NonNull
  public final MacrosItemDiagramBinding carbs;

  @NonNull
  public final MacrosItemDiagramBinding fats;

  /**
   * The four separators come from slots 8, 6, 7 and 9 for fullDivider, halfDivider, mediumDivider
   * and plusFullDivider.
   */
  @NonNull
  public final MacrosItemSeparatorBinding fullDivider;

  @NonNull
  public final MacrosItemSeparatorBinding halfDivider;

  @NonNull
  public final MacrosItemSeparatorBinding mediumDivider;

  @NonNull
  public final MacrosItemSeparatorBinding plusFullDivider;

  @NonNull
  public final MacrosItemDiagramBinding protein;

  protected MacrosDiagramViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MacrosItemDiagramBinding calories, MacrosItemDiagramBinding carbs,
      MacrosItemDiagramBinding fats, MacrosItemSeparatorBinding fullDivider,
      MacrosItemSeparatorBinding halfDivider, MacrosItemSeparatorBinding mediumDivider,
      MacrosItemSeparatorBinding plusFullDivider, MacrosItemDiagramBinding protein) {
    // The parameters are in alphabetical field-name order, not layout order, and the subclass
    // passes its slots in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.calories = calories;
    this.carbs = carbs;
    this.fats = fats;
    this.fullDivider = fullDivider;
    this.halfDivider = halfDivider;
    this.mediumDivider = mediumDivider;
    this.plusFullDivider = plusFullDivider;
    this.protein = protein;
  }

  @NonNull
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MacrosDiagramViewBinding>inflateInternal(inflater, R.layout.macros_diagram_view, root, attachToRoot, component);
  }

  @NonNull
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacrosDiagramViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached; the caller has to add it to a
    // container.
    return ViewDataBinding.<MacrosDiagramViewBinding>inflateInternal(inflater, R.layout.macros_diagram_view, null, false, component);
  }

  @NonNull
  public static MacrosDiagramViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MacrosDiagramViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a macros_diagram_view tree.
    return (MacrosDiagramViewBinding)bind(component, view, R.layout.macros_diagram_view);
  }
}
