/*
 * Declares the four views of the post report screen as final public fields, set by a generated
 * subclass through the protected constructor: a message text, an editable post text, a report
 * button and a back image. Callers obtain an instance from the static inflate or bind methods,
 * which all route to ViewDataBinding with R.layout.activity_report_post. Those lacking a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for the activity_report_post layout. It holds one reference per id'd view, and the
 * concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityReportPostBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final EditText postText;

  @NonNull
  public final Button report;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters follow the field names alphabetically. Callers must pass each view in that
   * position, whatever its slot in the layout.
   */
  protected ActivityReportPostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message, EditText postText, Button report, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.postText = postText;
    this.report = report;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates with the given parent and attach choice. When attachToRoot is false, the parent
    // only supplies layout params.
    return ViewDataBinding.<ActivityReportPostBinding>inflateInternal(inflater, R.layout.activity_report_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached and must be added by the
    // caller.
    return ViewDataBinding.<ActivityReportPostBinding>inflateInternal(inflater, R.layout.activity_report_post, null, false, component);
  }

  @NonNull
  public static ActivityReportPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an activity_report_post layout for the cast to hold.
    return (ActivityReportPostBinding)bind(component, view, R.layout.activity_report_post);
  }
}
