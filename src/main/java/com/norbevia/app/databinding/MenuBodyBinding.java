/*
 * Gives typed access to the logout text view and the recycler of menu_body, and supplies the
 * inflate and bind entry points that return this type. Overloads without a component delegate to
 * the deprecated ones with DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

/**
 * Base type for menu_body: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class MenuBodyBinding extends ViewDataBinding {
  /**
   * Comes from slot 2 of the subclass's mapped array; recycler comes from slot 1.
   */
  @NonNull
  public final TextView logout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only stores the views; nothing here sets up the recycler.
   */
  protected MenuBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView logout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logout = logout;
    this.recycler = recycler;
  }

  @NonNull
  public static MenuBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<MenuBodyBinding>inflateInternal(inflater, R.layout.menu_body, root, attachToRoot, component);
  }

  @NonNull
  public static MenuBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root is left detached.
    return ViewDataBinding.<MenuBodyBinding>inflateInternal(inflater, R.layout.menu_body, null, false, component);
  }

  @NonNull
  public static MenuBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a menu_body tree.
    return (MenuBodyBinding)bind(component, view, R.layout.menu_body);
  }
}
