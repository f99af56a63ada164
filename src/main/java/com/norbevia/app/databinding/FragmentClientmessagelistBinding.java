/*
 * Gives typed access to the fragment_clientmessagelist layout, whose only named view is the
 * FrameLayout containerFragment. Every inflate and bind overload ends in a ViewDataBinding call
 * keyed to R.layout.fragment_clientmessagelist. Overloads without a component argument look up
 * DataBindingUtil's default component and delegate to the overload that takes one.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for the fragment_clientmessagelist layout. It holds one reference per id'd view, and
 * the concrete subclass fills them from the mapped bindings.
 */
public abstract class FragmentClientmessagelistBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  protected FragmentClientmessagelistBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
  }

  @NonNull
  public static FragmentClientmessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout params,
    // and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientmessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClientmessagelistBinding>inflateInternal(inflater, R.layout.fragment_clientmessagelist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientmessagelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientmessagelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the binding's root stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentClientmessagelistBinding>inflateInternal(inflater, R.layout.fragment_clientmessagelist, null, false, component);
  }

  @NonNull
  public static FragmentClientmessagelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientmessagelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view rather than inflating; the cast holds only for a view inflated
    // from fragment_clientmessagelist.
    return (FragmentClientmessagelistBinding)bind(component, view, R.layout.fragment_clientmessagelist);
  }
}
