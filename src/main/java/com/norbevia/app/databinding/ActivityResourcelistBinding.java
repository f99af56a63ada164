/*
 * Base type for the resource list layout, holding final references to two TextViews (empty and
 * toolbarTitle), a RecyclerView and a back ImageView. Its static inflate and bind methods pass
 * R.layout.activity_resourcelist to ViewDataBinding, and the component-free overloads use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass they return fills the fields
 * through the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class ActivityResourcelistBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * empty and toolbarTitle are both TextView, so a caller must not swap their positions; the
   * compiler would not catch it.
   */
  protected ActivityResourcelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView recycler, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityResourcelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false it stays detached,
    // and root is only used for layout params.
    return ViewDataBinding.<ActivityResourcelistBinding>inflateInternal(inflater, R.layout.activity_resourcelist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourcelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityResourcelistBinding>inflateInternal(inflater, R.layout.activity_resourcelist, null, false, component);
  }

  @NonNull
  public static ActivityResourcelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourcelistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be an inflated activity_resourcelist root for the cast to hold.
    return (ActivityResourcelistBinding)bind(component, view, R.layout.activity_resourcelist);
  }
}
