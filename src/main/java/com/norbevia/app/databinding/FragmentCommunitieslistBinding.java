/*
 * Gives typed access to the seven id'd views of fragment_communitieslist: a toolbar with two
 * icons, a swipe-to-refresh list, and an empty-state text. Its inflate and bind overloads all
 * reach ViewDataBinding with R.layout.fragment_communitieslist. Each overload without a component
 * looks up DataBindingUtil's default component and calls the overload that takes one. Fields are
 * final and set once by the subclass constructor from the mapped views.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbevia.app.R;

/**
 * Base type for the fragment_communitieslist layout. It holds one reference per id'd view, and the
 * concrete subclass fills them from the mapped bindings.
 */
public abstract class FragmentCommunitieslistBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the root of the layout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView emptyCommunityPlaceholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarAddCommunity;

  @NonNull
  public final ImageView toolbarIcon;

  /**
   * The two ImageView parameters share a type, so only their position separates them:
   * toolbarAddCommunity comes before toolbarIcon. Swapping them at the call site still compiles
   * but crosses the fields.
   */
  protected FragmentCommunitieslistBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout container, TextView emptyCommunityPlaceholder, RecyclerView recycler, SwipeRefreshLayout swipeContainer, LinearLayout toolbar, ImageView toolbarAddCommunity, ImageView toolbarIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.emptyCommunityPlaceholder = emptyCommunityPlaceholder;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.toolbarAddCommunity = toolbarAddCommunity;
    this.toolbarIcon = toolbarIcon;
  }

  @NonNull
  public static FragmentCommunitieslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params, and root
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitieslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library creates the concrete subclass for this layout id and returns it as the base
    // type.
    return ViewDataBinding.<FragmentCommunitieslistBinding>inflateInternal(inflater, R.layout.fragment_communitieslist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunitieslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunitieslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<FragmentCommunitieslistBinding>inflateInternal(inflater, R.layout.fragment_communitieslist, null, false, component);
  }

  @NonNull
  public static FragmentCommunitieslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunitieslistBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_communitieslist; no inflation happens here.
    return (FragmentCommunitieslistBinding)bind(component, view, R.layout.fragment_communitieslist);
  }
}
