/*
 * Exposes the four id'd views of the fragment_clientgrouped layout as final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument fetches DataBindingUtil's default component and passes
 * it to its component-taking twin. That twin calls into ViewDataBinding with
 * R.layout.fragment_clientgrouped, and the library builds the concrete subclass that fills the
 * fields. Callers get the same typed object on every path and reach views through these fields.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norbevia.app.R;

public abstract class FragmentClientgroupedBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageView toolbarProfile;

  /**
   * Subclasses pass in the views they resolved from the layout; the fields are final, so these
   * references stay fixed for the life of the binding.
   */
  protected FragmentClientgroupedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputSearch, RecyclerView recycler, TabLayout tabs,
      ImageView toolbarProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.tabs = tabs;
    this.toolbarProfile = toolbarProfile;
  }

  @NonNull
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.<FragmentClientgroupedBinding>inflateInternal(inflater, R.layout.fragment_clientgrouped, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientgroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentClientgroupedBinding>inflateInternal(inflater, R.layout.fragment_clientgrouped, null, false, component);
  }

  @NonNull
  public static FragmentClientgroupedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientgroupedBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; the cast holds only when the view was inflated from
    // fragment_clientgrouped, since that layout id picks the binding class.
    return (FragmentClientgroupedBinding)bind(component, view, R.layout.fragment_clientgrouped);
  }
}
