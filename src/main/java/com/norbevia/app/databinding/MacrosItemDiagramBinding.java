/*
 * Exposes the six identified views of macros_item_diagram: four text views, a LinearLayout and a
 * ConstraintLayout. The inflate overloads create the tree from that layout, and the bind overloads
 * wrap a tree already inflated; both fall back to DataBindingUtil's default component when none is
 * given. MacrosDiagramViewBinding holds four of these, one per included diagram.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class MacrosItemDiagramBinding extends ViewDataBinding {
  /**
   * Filled from slot 5 of the subclass's mapped array; label, linearLayout3, percentual, sideValue
   * and value come from slots 1, 3, 2, 6 and 4.
   */
  @NonNull
  public final LinearLayout internalProgress;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView percentual;

  @NonNull
  public final TextView sideValue;

  @NonNull
  public final TextView value;

  /**
   * The parameters run in field-name order, which differs from the layout's slot order.
   */
  protected MacrosItemDiagramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout internalProgress, TextView label, ConstraintLayout linearLayout3,
      TextView percentual, TextView sideValue, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.internalProgress = internalProgress;
    this.label = label;
    this.linearLayout3 = linearLayout3;
    this.percentual = percentual;
    this.sideValue = sideValue;
    this.value = value;
  }

  @NonNull
  public static MacrosItemDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacrosItemDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MacrosItemDiagramBinding>inflateInternal(inflater, R.layout.macros_item_diagram, root, attachToRoot, component);
  }

  @NonNull
  public static MacrosItemDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacrosItemDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<MacrosItemDiagramBinding>inflateInternal(inflater, R.layout.macros_item_diagram, null, false, component);
  }

  @NonNull
  public static MacrosItemDiagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MacrosItemDiagramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a macros_item_diagram tree.
    return (MacrosItemDiagramBinding)bind(component, view, R.layout.macros_item_diagram);
  }
}
