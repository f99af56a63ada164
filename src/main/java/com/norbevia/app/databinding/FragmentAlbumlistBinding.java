/*
 * Exposes the one id'd view of the fragment_albumlist layout, a RecyclerView, plus static entry
 * points that inflate that layout or attach to an existing tree. The subclass reads the reference
 * from its mapped bindings array and passes it to the constructor, which stores it once. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * counterparts. Those call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class FragmentAlbumlistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The subclass passes 0 for _localFieldCount because this layout has no observable variables.
   */
  protected FragmentAlbumlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentAlbumlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true makes the new tree a child of root; with false, root
    // only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlbumlistBinding>inflateInternal(inflater, R.layout.fragment_albumlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlbumlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlbumlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated tree comes back detached, with no parent layout params.
    return ViewDataBinding.<FragmentAlbumlistBinding>inflateInternal(inflater, R.layout.fragment_albumlist, null, false, component);
  }

  @NonNull
  public static FragmentAlbumlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlbumlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built by bind, so the view should be a
    // fragment_albumlist root; the cast narrows the result.
    return (FragmentAlbumlistBinding)bind(component, view, R.layout.fragment_albumlist);
  }
}
