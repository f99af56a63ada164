/*
 * Exposes sixteen views of include_profile as public final fields and provides inflate and bind
 * entry points. Inflate creates the views from R.layout.include_profile, and bind wraps a view
 * tree that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor stores each
 * view once, in a final field.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for include_profile: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class IncludeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView ivAppVersion;

  @NonNull
  public final TextView labelPush;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView pickAvatar;

  @NonNull
  public final TextView pickTime;

  /**
   * A Spinner, unlike the TextView pickTime beside it, so it is filled through an adapter rather
   * than set as text.
   */
  @NonNull
  public final Spinner pickTimezone;

  @NonNull
  public final LinearLayout rowEmails;

  @NonNull
  public final LinearLayout rowTimePicker;

  @NonNull
  public final LinearLayout rowTimeSwitch;

  /**
   * The four switches are SwitchCompat from AndroidX AppCompat, not the platform Switch.
   */
  @NonNull
  public final SwitchCompat switchEmails;

  @NonNull
  public final SwitchCompat switchPush;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final SwitchCompat switchTimezone;

  /**
   * Parameters arrive in field declaration order, which is alphabetical by name (avatar first,
   * switchTimezone last) rather than layout order. A subclass must pass each view in that position
   * or the wrong view lands in a field, and a mismatched type fails at the cast.
   */
  protected IncludeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, TextView changePassword, TextView email, TextView ivAppVersion, TextView labelPush, TextView logout, TextView pickAvatar, TextView pickTime, Spinner pickTimezone, LinearLayout rowEmails, LinearLayout rowTimePicker, LinearLayout rowTimeSwitch, SwitchCompat switchEmails, SwitchCompat switchPush, SwitchCompat switchTime, SwitchCompat switchTimezone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.changePassword = changePassword;
    this.email = email;
    this.ivAppVersion = ivAppVersion;
    this.labelPush = labelPush;
    this.logout = logout;
    this.pickAvatar = pickAvatar;
    this.pickTime = pickTime;
    this.pickTimezone = pickTimezone;
    this.rowEmails = rowEmails;
    this.rowTimePicker = rowTimePicker;
    this.rowTimeSwitch = rowTimeSwitch;
    this.switchEmails = switchEmails;
    this.switchPush = switchPush;
    this.switchTime = switchTime;
    this.switchTimezone = switchTimezone;
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the views are added to root, when false root
    // only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal what to inflate and which binding type to create for it.
    return ViewDataBinding.<IncludeProfileBinding>inflateInternal(inflater, R.layout.include_profile, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result is detached and takes no
    // layout parameters from a parent.
    return ViewDataBinding.<IncludeProfileBinding>inflateInternal(inflater, R.layout.include_profile, null, false, component);
  }

  @NonNull
  public static IncludeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from include_profile, whose layout id is passed so
    // the matching binding is chosen.
    return (IncludeProfileBinding)bind(component, view, R.layout.include_profile);
  }
}
