/*
 * Declares the binding for the fragment_photo_browse layout, whose one id'd view is a
 * ScrollGalleryView named viewer. Static inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_photo_browse, and bind overloads reach ViewDataBinding.bind with the same
 * id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor is
 * protected, so instances come only from these factories.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public abstract class FragmentPhotoBrowseBinding extends ViewDataBinding {
  @NonNull
  public final ScrollGalleryView viewer;

  /**
   * Keeps the gallery view handed in by the subclass; the local field count is forwarded
   * unchanged.
   */
  protected FragmentPhotoBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollGalleryView viewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewer = viewer;
  }

  /**
   * With attachToRoot true the tree is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBrowseBinding>inflateInternal(inflater, R.layout.fragment_photo_browse, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoBrowseBinding>inflateInternal(inflater, R.layout.fragment_photo_browse, null, false, component);
  }

  /**
   * The view has to be the root of a fragment_photo_browse layout for the cast result to fit.
   */
  @NonNull
  public static FragmentPhotoBrowseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBrowseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoBrowseBinding)bind(component, view, R.layout.fragment_photo_browse);
  }
}
