/*
 * Gives callers two ways to reach the gif_container views: inflate creates them from
 * R.layout.gif_container, and bind wraps a view tree that already exists. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to their deprecated
 * counterparts. Those do the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * clGifParent and rvGif are final and set once, in the constructor.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

/**
 * Base type for the gif_container layout. It holds one reference per id'd view, and the concrete
 * subclass fills them from the mapped bindings.
 */
public abstract class GifContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGifParent;

  @NonNull
  public final RecyclerView rvGif;

  /**
   * The local field count goes to ViewDataBinding, and the two views are the ones the subclass
   * takes from its bindings array.
   */
  protected GifContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGifParent, RecyclerView rvGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGifParent = clGifParent;
    this.rvGif = rvGif;
  }

  @NonNull
  public static GifContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the new views are added to root; when false,
    // root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GifContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GifContainerBinding>inflateInternal(inflater, R.layout.gif_container, root, attachToRoot, component);
  }

  @NonNull
  public static GifContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GifContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned views are detached and take no
    // layout parameters from a parent.
    return ViewDataBinding.<GifContainerBinding>inflateInternal(inflater, R.layout.gif_container, null, false, component);
  }

  @NonNull
  public static GifContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GifContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from gif_container, whose layout id is passed so
    // ViewDataBinding can match the view to this binding.
    return (GifContainerBinding)bind(component, view, R.layout.gif_container);
  }
}
