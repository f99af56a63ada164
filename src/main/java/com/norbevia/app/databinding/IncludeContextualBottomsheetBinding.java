/*
 * Exposes ten views of include_contextual_bottomsheet as public final fields and offers the same
 * inflate and bind entry points as the other layout bindings. The overloads without a component
 * use DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads that name
 * R.layout.include_contextual_bottomsheet. The constructor is protected and only stores what the
 * subclass passes, so each field is set once and never replaced.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for include_contextual_bottomsheet (a <merge> layout): one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class IncludeContextualBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final View contextualBottomSheetBackground;

  @NonNull
  public final LinearLayout contextualPickerBody;

  @NonNull
  public final TextView contextualPickerCancel;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView pinPost;

  @NonNull
  public final View pinPostSeparator;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView unpinPost;

  @NonNull
  public final View unpinPostSeparator;

  /**
   * Parameters arrive in the order the fields are declared, which is alphabetical by field name
   * rather than layout order. A subclass must therefore pass each view in exactly that position,
   * or a view lands in the wrong field.
   */
  protected IncludeContextualBottomsheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View contextualBottomSheetBackground, LinearLayout contextualPickerBody, TextView contextualPickerCancel, TextView edit, TextView pinPost, View pinPostSeparator, TextView remove, TextView report, TextView unpinPost, View unpinPostSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contextualBottomSheetBackground = contextualBottomSheetBackground;
    this.contextualPickerBody = contextualPickerBody;
    this.contextualPickerCancel = contextualPickerCancel;
    this.edit = edit;
    this.pinPost = pinPost;
    this.pinPostSeparator = pinPostSeparator;
    this.remove = remove;
    this.report = report;
    this.unpinPost = unpinPost;
    this.unpinPostSeparator = unpinPostSeparator;
  }

  @NonNull
  public static IncludeContextualBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Because the layout's root is a merge element, LayoutInflater adds its views straight into
    // root, which needs root to be a real ViewGroup with attachToRoot true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContextualBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which resource to inflate and which binding type to
    // build for it.
    return ViewDataBinding.<IncludeContextualBottomsheetBinding>inflateInternal(inflater, R.layout.include_contextual_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeContextualBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeContextualBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeContextualBottomsheetBinding>inflateInternal(inflater, R.layout.include_contextual_bottomsheet, null, false, component);
  }

  @NonNull
  public static IncludeContextualBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContextualBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the views having come from include_contextual_bottomsheet;
    // ViewDataBinding.bind uses the layout id to choose the binding.
    return (IncludeContextualBottomsheetBinding)bind(component, view, R.layout.include_contextual_bottomsheet);
  }
}
