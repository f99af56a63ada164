/*
 * Gives typed access to the views of the activity_community_comments layout, and static factories
 * that either inflate that layout or attach to a root that is already inflated. Every factory ends
 * in ViewDataBinding's inflateInternal or bind with this layout id, so the object returned is the
 * generated subclass that filled the final fields. The overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.GifListView;

/**
 * Base type for the activity_community_comments layout. It holds one reference per id'd view, and
 * the concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityCommunityCommentsBinding extends ViewDataBinding {
  @NonNull
  public final CommunityCommentContainerBinding commentsComponent;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final GifListView gifListView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters arrive in the order the fields are declared, and the subclass casts each one from
   * its mapped-bindings array before the call. _localFieldCount tells the base class how many
   * observable fields it has to track.
   */
  protected ActivityCommunityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount, CommunityCommentContainerBinding commentsComponent, CoordinatorLayout container, GifListView gifListView, RecyclerView recycler, SwipeRefreshLayout swipeContainer, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsComponent = commentsComponent;
    this.container = container;
    this.gifListView = gifListView;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityCommentsBinding>inflateInternal(inflater, R.layout.activity_community_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a container are not applied to the root
    // view.
    return ViewDataBinding.<ActivityCommunityCommentsBinding>inflateInternal(inflater, R.layout.activity_community_comments, null, false, component);
  }

  @NonNull
  public static ActivityCommunityCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_community_comments, because the lookup is
    // keyed on that layout id.
    return (ActivityCommunityCommentsBinding)bind(component, view, R.layout.activity_community_comments);
  }
}
