/*
 * Holds the single label text view of macros_item_separator and offers inflate and bind entry
 * points that return this type. DataBindingUtil's default component is used whenever none is
 * passed. MacrosDiagramViewBinding keeps four of these as its divider children.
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

public abstract class MacrosItemSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * The subclass passes the label cast from slot 1 of its mapped array.
   */
  protected MacrosItemSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static MacrosItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacrosItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<MacrosItemSeparatorBinding>inflateInternal(inflater, R.layout.macros_item_separator, root, attachToRoot, component);
  }

  @NonNull
  public static MacrosItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MacrosItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root stays detached and its layout parameters from the XML are not
    // applied.
    return ViewDataBinding.<MacrosItemSeparatorBinding>inflateInternal(inflater, R.layout.macros_item_separator, null, false, component);
  }

  @NonNull
  public static MacrosItemSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MacrosItemSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a macros_item_separator tree.
    return (MacrosItemSeparatorBinding)bind(component, view, R.layout.macros_item_separator);
  }
}
