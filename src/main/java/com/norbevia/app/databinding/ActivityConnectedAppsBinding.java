/*
 * Holds the two RecyclerViews and the back image of activity_connected_apps, and gives static ways
 * to inflate that layout or bind an existing root. Each one ends in ViewDataBinding with the
 * layout id, so the generated subclass is what comes back. The forms without a component argument
 * use DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class ActivityConnectedAppsBinding extends ViewDataBinding {
  /**
   * There are two recyclers of the same type, so swapping their constructor arguments would still
   * compile.
   */
  @NonNull
  public final RecyclerView availableRecycler;

  @NonNull
  public final RecyclerView connectedRecycler;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Fields are assigned in parameter order and never change after construction.
   */
  protected ActivityConnectedAppsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView availableRecycler, RecyclerView connectedRecycler,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableRecycler = availableRecycler;
    this.connectedRecycler = connectedRecycler;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectedAppsBinding>inflateInternal(inflater, R.layout.activity_connected_apps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityConnectedAppsBinding>inflateInternal(inflater, R.layout.activity_connected_apps, null, false, component);
  }

  @NonNull
  public static ActivityConnectedAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectedAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts the view to be the root of activity_connected_apps.
    return (ActivityConnectedAppsBinding)bind(component, view, R.layout.activity_connected_apps);
  }
}
