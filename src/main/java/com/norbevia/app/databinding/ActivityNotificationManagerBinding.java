/*
 * Exposes the five switches, back button and title of the activity_notification_manager layout as
 * final typed fields and provides the static ways to get them. The inflate overloads either take a
 * component or fetch DataBindingUtil's default and forward it, and all end in inflateInternal with
 * this layout id. bind builds the binding over a tree that is already inflated. A subclass
 * supplies every view, already cast, through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for activity_notification_manager: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityNotificationManagerBinding extends ViewDataBinding {
  /**
   * The five switch fields share a type, so only the constructor's argument order keeps each field
   * on its own switch.
   */
  @NonNull
  public final SwitchCompat switchCommunityNotifications;

  @NonNull
  public final SwitchCompat switchDailyCheckins;

  @NonNull
  public final SwitchCompat switchEmails;

  @NonNull
  public final SwitchCompat switchMessageNotifications;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The order is communityNotifications, dailyCheckins, emails, messageNotifications, push, then
   * the back button and title; a subclass must pass the views in exactly this order.
   */
  protected ActivityNotificationManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat switchCommunityNotifications, SwitchCompat switchDailyCheckins, SwitchCompat switchEmails, SwitchCompat switchMessageNotifications, SwitchCompat switchPush, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCommunityNotifications = switchCommunityNotifications;
    this.switchDailyCheckins = switchDailyCheckins;
    this.switchEmails = switchEmails;
    this.switchMessageNotifications = switchMessageNotifications;
    this.switchPush = switchPush;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationManagerBinding>inflateInternal(inflater, R.layout.activity_notification_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: there is no parent and no attach, so the caller places the root.
    return ViewDataBinding.<ActivityNotificationManagerBinding>inflateInternal(inflater, R.layout.activity_notification_manager, null, false, component);
  }

  @NonNull
  public static ActivityNotificationManagerBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id over the given view and casts it to this type.
    return (ActivityNotificationManagerBinding)bind(component, view, R.layout.activity_notification_manager);
  }
}
