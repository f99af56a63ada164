/*
 * Base type for the resource display layout, exposing the back and favorite images, the title text
 * and a WebView as final fields. A generated subclass sets them by calling the protected
 * constructor. The static factories inflate or bind R.layout.activity_resourcedisplay through
 * ViewDataBinding, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityResourcedisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarFavorite;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * toolbarBack and toolbarFavorite are both ImageView, so swapping those two arguments would
   * compile but bind the wrong view.
   */
  protected ActivityResourcedisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView toolbarBack, ImageView toolbarFavorite,
      TextView toolbarTitle, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBack = toolbarBack;
    this.toolbarFavorite = toolbarFavorite;
    this.toolbarTitle = toolbarTitle;
    this.webview = webview;
  }

  @NonNull
  public static ActivityResourcedisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcedisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach choice through unchanged. With attachToRoot false, the
    // parent only lends layout params.
    return ViewDataBinding.<ActivityResourcedisplayBinding>inflateInternal(inflater, R.layout.activity_resourcedisplay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResourcedisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResourcedisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent, so the root comes back detached for the caller to
    // add.
    return ViewDataBinding.<ActivityResourcedisplayBinding>inflateInternal(inflater, R.layout.activity_resourcedisplay, null, false, component);
  }

  @NonNull
  public static ActivityResourcedisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourcedisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated view, which must be this layout's root for the
    // cast to hold.
    return (ActivityResourcedisplayBinding)bind(component, view, R.layout.activity_resourcedisplay);
  }
}
