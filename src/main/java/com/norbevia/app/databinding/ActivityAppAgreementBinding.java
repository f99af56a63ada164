/*
 * Exposes the views of the activity_app_agreement layout as fields: three buttons, an icon, a
 * title, a description and a back control. Instances come from inflating the layout or from
 * binding an existing view. Both routes go through the base class with
 * R.layout.activity_app_agreement. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take it. The
 * binding holds the views only; any click handling is attached by the code that uses them.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityAppAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button agree;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button disconnect;

  @NonNull
  public final Button doNotAgree;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * The parameter order is alphabetical by field name, not layout order. The subclass must pass
   * each cast view in this same order.
   */
  protected ActivityAppAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button agree, TextView description, Button disconnect, Button doNotAgree, ImageView icon,
      TextView title, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.description = description;
    this.disconnect = disconnect;
    this.doNotAgree = doNotAgree;
    this.icon = icon;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityAppAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged to the inflation of the agreement
    // layout.
    return ViewDataBinding.<ActivityAppAgreementBinding>inflateInternal(inflater, R.layout.activity_app_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root itself.
    return ViewDataBinding.<ActivityAppAgreementBinding>inflateInternal(inflater, R.layout.activity_app_agreement, null, false, component);
  }

  @NonNull
  public static ActivityAppAgreementBinding bind(@NonNull View view) {
    // Fills in the default component for a view that already holds the inflated agreement layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class looks up the binding for activity_app_agreement; the cast relies on that
    // lookup.
    return (ActivityAppAgreementBinding)bind(component, view, R.layout.activity_app_agreement);
  }
}
