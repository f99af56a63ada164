/*
 * Typed access to the views of the add-community layout. The concrete binding's constructor
 * receives each view already found in the inflated tree and stores it in these final fields. The
 * static inflate and bind methods create a binding through ViewDataBinding, which looks up the
 * concrete class for R.layout.activity_addcommunity via the app's mapper. Calls without a
 * component fall back to DataBindingUtil's default component.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

/**
 * Base type for the activity_addcommunity layout. It holds one reference per id'd view, and the
 * concrete subclass fills them from the mapped bindings.
 */
public abstract class ActivityAddcommunityBinding extends ViewDataBinding {
  /**
   * Frame around the cover image; each field here is set once in the constructor and declared
   * non-null.
   */
  @NonNull
  public final FrameLayout changeCover;

  @NonNull
  public final EditText communityName;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete class
   * passes zero.
   */
  protected ActivityAddcommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout changeCover, EditText communityName, CoordinatorLayout container, ImageView coverImage, ImageView placeholder, Button submit, TextView title, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeCover = changeCover;
    this.communityName = communityName;
    this.container = container;
    this.coverImage = coverImage;
    this.placeholder = placeholder;
    this.submit = submit;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityAddcommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddcommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the mapper created for it.
    return ViewDataBinding.<ActivityAddcommunityBinding>inflateInternal(inflater, R.layout.activity_addcommunity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddcommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddcommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddcommunityBinding>inflateInternal(inflater, R.layout.activity_addcommunity, null, false, component);
  }

  @NonNull
  public static ActivityAddcommunityBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_addcommunity instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddcommunityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddcommunityBinding)bind(component, view, R.layout.activity_addcommunity);
  }
}
