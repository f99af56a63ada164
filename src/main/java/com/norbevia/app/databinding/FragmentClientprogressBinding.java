/*
 * Wraps the fragment_clientprogress layout, exposing its inner FrameLayout containerFragment as a
 * typed field. All inflate and bind overloads resolve through ViewDataBinding using
 * R.layout.fragment_clientprogress. The overloads without a component fill in DataBindingUtil's
 * default component before delegating.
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

public abstract class FragmentClientprogressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  /**
   * The subclass passes 0 for _localFieldCount and a containerFragment taken from its mapped
   * views.
   */
  protected FragmentClientprogressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
  }

  @NonNull
  public static FragmentClientprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only shapes the
    // layout params.
    return ViewDataBinding.<FragmentClientprogressBinding>inflateInternal(inflater, R.layout.fragment_clientprogress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null parent and attachToRoot false; the caller attaches the root.
    return ViewDataBinding.<FragmentClientprogressBinding>inflateInternal(inflater, R.layout.fragment_clientprogress, null, false, component);
  }

  @NonNull
  public static FragmentClientprogressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientprogressBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from fragment_clientprogress; a view from another layout fails the cast
    // or the lookup.
    return (FragmentClientprogressBinding)bind(component, view, R.layout.fragment_clientprogress);
  }
}
