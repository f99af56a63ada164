/*
 * Exposes three views of activity_viewer_video as final fields: an ImageView, a TextView and an
 * ExoPlayer PlayerView. They are set once by the constructor from arguments the subclass passes
 * in. Static inflate overloads build a new view tree, and bind overloads wrap an existing one. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms, which call the base library with R.layout.activity_viewer_video.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.norbevia.app.R;

public abstract class ActivityViewerVideoBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned only in the constructor, so they cannot be swapped after
   * binding.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters are in alphabetical field order, which here matches the subclass's slot order 1, 2
   * and 3.
   */
  protected ActivityViewerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toolbarBack, TextView toolbarTitle, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityViewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is attached to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerVideoBinding>inflateInternal(inflater, R.layout.activity_viewer_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must insert the returned root into a
    // view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerVideoBinding>inflateInternal(inflater, R.layout.activity_viewer_video, null, false, component);
  }

  @NonNull
  public static ActivityViewerVideoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type.
    return (ActivityViewerVideoBinding)bind(component, view, R.layout.activity_viewer_video);
  }
}
