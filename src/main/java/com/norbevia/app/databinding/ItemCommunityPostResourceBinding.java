/*
 * Gives callers typed access to the two ImageViews of item_community_post_resource, either by
 * inflating the layout or by binding to views that already exist. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to deprecated overloads that name
 * R.layout.item_community_post_resource. Those hand the work to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. image and removeItem are final and set once, in the protected constructor.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for the item_community_post_resource layout. It holds one reference per id'd view, and
 * the concrete subclass fills them from the mapped bindings.
 */
public abstract class ItemCommunityPostResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView removeItem;

  /**
   * The subclass supplies both views in field declaration order, image first and removeItem
   * second; swapping them would compile, since both are ImageViews, but put each view in the wrong
   * field.
   */
  protected ItemCommunityPostResourceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, ImageView removeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.removeItem = removeItem;
  }

  @NonNull
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the views are added to root, when false root
    // only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds the binding type registered for it.
    return ViewDataBinding.<ItemCommunityPostResourceBinding>inflateInternal(inflater, R.layout.item_community_post_resource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityPostResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the returned views are detached and take no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemCommunityPostResourceBinding>inflateInternal(inflater, R.layout.item_community_post_resource, null, false, component);
  }

  @NonNull
  public static ItemCommunityPostResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityPostResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from item_community_post_resource, whose layout id
    // is passed so the matching binding is chosen.
    return (ItemCommunityPostResourceBinding)bind(component, view, R.layout.item_community_post_resource);
  }
}
