/*
 * Holds final references to the back button, pull-to-refresh container, list and empty-list
 * placeholder of the activity_mentions_reactions layout, and offers static factories for it.
 * Overloads without a component pass DataBindingUtil's default component on. The rest inflate
 * through inflateInternal with this layout id or, in bind, build the binding for a view that is
 * already inflated.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbevia.app.R;

/**
 * Base type for the activity_mentions_reactions layout. It holds one reference per id'd view, and
 * the concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityMentionsReactionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyListPlaceholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Views arrive already cast from a subclass, in field order: placeholder, list, swipe container,
   * back button. The fields are final, so they never change after this.
   */
  protected ActivityMentionsReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyListPlaceholder, RecyclerView recycler, SwipeRefreshLayout swipeContainer, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListPlaceholder = emptyListPlaceholder;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityMentionsReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMentionsReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMentionsReactionsBinding>inflateInternal(inflater, R.layout.activity_mentions_reactions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMentionsReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMentionsReactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the returned root is detached and gets layout params only when the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityMentionsReactionsBinding>inflateInternal(inflater, R.layout.activity_mentions_reactions, null, false, component);
  }

  @NonNull
  public static ActivityMentionsReactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMentionsReactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build for the view, and the result is cast to this type.
    return (ActivityMentionsReactionsBinding)bind(component, view, R.layout.activity_mentions_reactions);
  }
}
