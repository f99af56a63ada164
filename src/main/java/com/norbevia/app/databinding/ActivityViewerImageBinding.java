/*
 * Exposes four views of activity_viewer_image as final fields: two ImageViews, a TextView and a
 * BigImageView, each set once in the constructor from arguments the subclass supplies. Static
 * inflate overloads build a new view tree, and bind overloads wrap one that already exists. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which call the base library with R.layout.activity_viewer_image. Callers then
 * use the fields directly instead of looking views up by id.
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

import com.github.piasy.biv.view.BigImageView;
import com.norbevia.app.R;

public abstract class ActivityViewerImageBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned only in the constructor, so it keeps pointing at the view it
   * was bound to.
   */
  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BigImageView viewer;

  /**
   * Parameters come in alphabetical field order; the subclass reorders its mapped slots to match
   * this order.
   */
  protected ActivityViewerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView share, ImageView toolbarBack, TextView toolbarTitle, BigImageView viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.share = share;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.viewer = viewer;
  }

  @NonNull
  public static ActivityViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new root is attached to root only when attachToRoot is true; root may be null when no
    // parent is known.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerImageBinding>inflateInternal(inflater, R.layout.activity_viewer_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerImageBinding>inflateInternal(inflater, R.layout.activity_viewer_image, null, false, component);
  }

  @NonNull
  public static ActivityViewerImageBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind is declared to return the general binding type.
    return (ActivityViewerImageBinding)bind(component, view, R.layout.activity_viewer_image);
  }
}
