/*
 * Declares the typed view fields for the activity_main layout and the static entry points that
 * create them. Every inflate overload ends in inflateInternal with the activity_main layout id,
 * and bind wraps a view that is already inflated. Overloads without a component argument pass the
 * default component from DataBindingUtil. Only a subclass calls the constructor, and it supplies
 * every view already cast.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norbevia.app.R;

/**
 * Base type for activity_main: one field per view with an id, filled by the subclass from the
 * mapped bindings.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * menuBody and navHeader are bindings of included layouts, not views, so the views inside them
   * are reached through their own fields.
   */
  @NonNull
  public final MenuBodyBinding menuBody;

  @NonNull
  public final NavHeaderBinding navHeader;

  @NonNull
  public final BottomNavigationView navbar;

  @NonNull
  public final LinearLayout sideMenu;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFragment, DrawerLayout drawer, MenuBodyBinding menuBody, NavHeaderBinding navHeader, BottomNavigationView navbar, LinearLayout sideMenu) {
    // _localFieldCount sizes the base class's slots for observed fields; subclasses here pass
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.drawer = drawer;
    this.menuBody = menuBody;
    this.navHeader = navHeader;
    this.navbar = navbar;
    this.sideMenu = sideMenu;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // applied until the caller adds it to a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build over the view; the cast holds
    // because that id is activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
