/*
 * Typed holder for the recycler, back image and WebView of activity_exercisedetail, with static
 * inflate and bind entry points. The non-deprecated ones add DataBindingUtil's default component
 * and delegate. The deprecated ones pass the layout id to ViewDataBinding, which builds the
 * generated subclass that assigns these fields.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class ActivityExercisedetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * A plain WebView; this binding sets no content on it, so loading pages is left to the caller.
   */
  @NonNull
  public final WebView videoPlayer;

  /**
   * Parameters follow field order, and the subclass supplies each one from its bindings array.
   */
  protected ActivityExercisedetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, ImageView toolbarBack, WebView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static ActivityExercisedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the new root detached from root, which then only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExercisedetailBinding>inflateInternal(inflater, R.layout.activity_exercisedetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExercisedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisedetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the layout attributes on the root element are not yet turned into
    // parameters.
    return ViewDataBinding.<ActivityExercisedetailBinding>inflateInternal(inflater, R.layout.activity_exercisedetail, null, false, component);
  }

  @NonNull
  public static ActivityExercisedetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExercisedetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_exercisedetail.
    return (ActivityExercisedetailBinding)bind(component, view, R.layout.activity_exercisedetail);
  }
}
