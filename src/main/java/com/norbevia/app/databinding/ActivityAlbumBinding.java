/*
 * Exposes the views of the activity_album layout as non-null fields: the root coordinator, a list,
 * an empty-state label and four toolbar items. Inflating and binding both resolve to
 * R.layout.activity_album through the base class. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that accept one.
 * Callers can choose between the empty label and the recycler, but showing either is left to
 * whoever holds the binding.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarAdd;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarCompare;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Each view arrives already cast by the subclass, including the layout's root, which arrives as
   * container. The local field count goes straight to the base class.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, TextView empty, RecyclerView recycler, ImageView toolbarAdd,
      ImageView toolbarBack, TextView toolbarCompare, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.empty = empty;
    this.recycler = recycler;
    this.toolbarAdd = toolbarAdd;
    this.toolbarBack = toolbarBack;
    this.toolbarCompare = toolbarCompare;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation uses the given parent and attachToRoot, so whether the root joins the parent is
    // decided by the caller.
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAlbumBinding>inflateInternal(inflater, R.layout.activity_album, null, false, component);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View view) {
    // Uses the default component for an existing view that was inflated from activity_album.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the base class to return the binding registered for activity_album.
    return (ActivityAlbumBinding)bind(component, view, R.layout.activity_album);
  }
}
