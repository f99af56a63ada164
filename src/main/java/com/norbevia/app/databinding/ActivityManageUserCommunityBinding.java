/*
 * Exposes the search field, list and back button of the activity_manage_user_community layout as
 * final fields, plus static factories. The inflate overloads without a component pick
 * DataBindingUtil's default and delegate to the ones that take a component, which call
 * inflateInternal with this layout's id. bind does the same for a view that already exists.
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

import com.norbevia.app.R;

/**
 * Base type for the activity_manage_user_community layout. It holds one reference per id'd view,
 * and the concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityManageUserCommunityBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Called only by a subclass, which casts each view from its bindings array before passing it.
   */
  protected ActivityManageUserCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputSearch, RecyclerView recycler, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityManageUserCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating keeps a single place that names the layout id for the parent case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageUserCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageUserCommunityBinding>inflateInternal(inflater, R.layout.activity_manage_user_community, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageUserCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageUserCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and a false attach mean the caller adds the returned root to its own
    // container.
    return ViewDataBinding.<ActivityManageUserCommunityBinding>inflateInternal(inflater, R.layout.activity_manage_user_community, null, false, component);
  }

  @NonNull
  public static ActivityManageUserCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageUserCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id so it knows which binding belongs to the view; the
    // result is cast to this type.
    return (ActivityManageUserCommunityBinding)bind(component, view, R.layout.activity_manage_user_community);
  }
}
