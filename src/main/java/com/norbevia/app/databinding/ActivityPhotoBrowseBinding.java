/*
 * Declares the typed handle to the activity_photo_browse layout. Its public final fields hold the
 * close and delete images, the title and compare text views and the viewer FrameLayout, and the
 * protected constructor sets each one once. Instances come from the inflate overloads, which build
 * the tree from the layout id, or from bind, which wraps a view already inflated from that layout.
 * Any overload without a component fills in DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityPhotoBrowseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView buttonCompare;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout viewer;

  /**
   * Parameters run in field-name order (btnDelete, buttonCompare, toolbarClose, toolbarTitle,
   * viewer), not in layout order. A subclass has to pass its mapped views in this sequence.
   */
  protected ActivityPhotoBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, TextView buttonCompare, ImageView toolbarClose, TextView toolbarTitle,
      FrameLayout viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.buttonCompare = buttonCompare;
    this.toolbarClose = toolbarClose;
    this.toolbarTitle = toolbarTitle;
    this.viewer = viewer;
  }

  @NonNull
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, so all three-argument inflation ends in one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBrowseBinding>inflateInternal(inflater, R.layout.activity_photo_browse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent: the result is detached, and the caller adds its root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the root gets no parent layout params until it is
    // added.
    return ViewDataBinding.<ActivityPhotoBrowseBinding>inflateInternal(inflater, R.layout.activity_photo_browse, null, false, component);
  }

  @NonNull
  public static ActivityPhotoBrowseBinding bind(@NonNull View view) {
    // Binds a tree that already exists, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from activity_photo_browse.
    return (ActivityPhotoBrowseBinding)bind(component, view, R.layout.activity_photo_browse);
  }
}
