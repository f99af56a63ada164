/*
 * Declares the typed handle for the activity_clientdisplay layout: twelve public final view
 * fields, which the concrete subclass passes up once, plus static factories. Each inflate overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin, which hands R.layout.activity_clientdisplay to ViewDataBinding.inflateInternal.
 * bind works the same way for a view that already exists. The fields are assigned only in the
 * constructor, so a binding never switches to other views.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norbevia.app.R;

public abstract class ActivityClientdisplayBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ConstraintLayout clClientActions;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final LinearLayout metrics;

  @NonNull
  public final LinearLayout nutrition;

  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView updateMessages;

  @NonNull
  public final TextView updateMetrics;

  @NonNull
  public final TextView updateProgress;

  protected ActivityClientdisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatar, ConstraintLayout clClientActions,
      TextView email, LinearLayout messages, LinearLayout metrics, LinearLayout nutrition,
      LinearLayout progress, ImageView toolbarBack, TextView toolbarTitle, TextView updateMessages,
      TextView updateMetrics, TextView updateProgress) {
    // The superclass constructor runs before any view field is assigned, so the fields are still
    // null while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.clClientActions = clClientActions;
    this.email = email;
    this.messages = messages;
    this.metrics = metrics;
    this.nutrition = nutrition;
    this.progress = progress;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.updateMessages = updateMessages;
    this.updateMetrics = updateMetrics;
    this.updateProgress = updateProgress;
  }

  @NonNull
  public static ActivityClientdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged and keep their LayoutInflater meaning.
    // With true, the tree is already added to root when this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClientdisplayBinding>inflateInternal(inflater, R.layout.activity_clientdisplay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClientdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClientdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached and the caller
    // must place getRoot() into a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityClientdisplayBinding>inflateInternal(inflater, R.layout.activity_clientdisplay, null, false, component);
  }

  @NonNull
  public static ActivityClientdisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClientdisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The result comes back as a
    // plain ViewDataBinding and is narrowed here.
    return (ActivityClientdisplayBinding)bind(component, view, R.layout.activity_clientdisplay);
  }
}
