/*
 * Exposes the activity_community layout's toolbar controls, post list, refresh container,
 * placeholder, new-post button and GIF list view as typed final fields. The CoordinatorLayout root
 * is exposed as container. Instances come only from the static factories. The component-free
 * inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that pass R.layout.activity_community to ViewDataBinding's inflate or bind
 * helpers. The included image picker and bottom sheet are not exposed here, since the concrete
 * subclass keeps them privately.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.norbevia.app.presentation.front.view.GifListView;

/**
 * Base type for the activity_community layout. It holds one reference per id'd view, and the
 * concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityCommunityBinding extends ViewDataBinding {
  @NonNull
  public final TextView addPost;

  @NonNull
  public final LinearLayout addPostPlaceholder;

  /**
   * Holds the layout's root view, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final GifListView gifListView;

  @NonNull
  public final Button newPostButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarAddUsers;

  @NonNull
  public final ImageView toolbarBack;

  protected ActivityCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addPost, LinearLayout addPostPlaceholder, CoordinatorLayout container, GifListView gifListView, Button newPostButton, RecyclerView recycler, SwipeRefreshLayout swipeContainer, TextView title, ImageView toolbarAddUsers, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPost = addPost;
    this.addPostPlaceholder = addPostPlaceholder;
    this.container = container;
    this.gifListView = gifListView;
    this.newPostButton = newPostButton;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.toolbarAddUsers = toolbarAddUsers;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With true, the tree is already inside root
    // when this returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityCommunityBinding>inflateInternal(inflater, R.layout.activity_community, null, false, component);
  }

  @NonNull
  public static ActivityCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library builds for view, and the cast narrows the
    // result to this type.
    return (ActivityCommunityBinding)bind(component, view, R.layout.activity_community);
  }
}
