/*
 * Exposes typed references to the three id'd views of the fragment_clientdata layout: a toolbar
 * row, the app's TopBarView and a FrameLayout container. It also provides static entry points that
 * inflate that layout or attach to an existing tree. The subclass reads each view from its mapped
 * bindings array and passes it to the constructor, which stores it in a final field. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * counterparts. Those call ViewDataBinding's inflateInternal or bind with the layout id.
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

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.TopBarView;

public abstract class FragmentClientdataBinding extends ViewDataBinding {
  /**
   * The FrameLayout named containerFragment, which callers can use as a host for nested content.
   */
  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TopBarView topBarView;

  /**
   * Parameters follow alphabetical field order (containerFragment, toolbar, topBarView), so the
   * subclass maps each from a different bindings slot.
   */
  protected FragmentClientdataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFragment, LinearLayout toolbar, TopBarView topBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFragment = containerFragment;
    this.toolbar = toolbar;
    this.topBarView = topBarView;
  }

  @NonNull
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the tree to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClientdataBinding>inflateInternal(inflater, R.layout.fragment_clientdata, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClientdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentClientdataBinding>inflateInternal(inflater, R.layout.fragment_clientdata, null, false, component);
  }

  @NonNull
  public static FragmentClientdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind builds, so the view should be a
    // fragment_clientdata root; the cast narrows the result.
    return (FragmentClientdataBinding)bind(component, view, R.layout.fragment_clientdata);
  }
}
