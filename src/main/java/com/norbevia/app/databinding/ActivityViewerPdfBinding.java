/*
 * Exposes four views of activity_viewer_pdf as final fields: a FrameLayout container, two
 * ImageViews and a TextView. They are set once by the constructor from arguments the subclass
 * supplies. Static inflate overloads create a new view tree, and bind overloads attach to an
 * existing one. The overloads that omit a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated forms, which call the base library with
 * R.layout.activity_viewer_pdf.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norbevia.app.R;

public abstract class ActivityViewerPdfBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so each stays tied to the view it was bound
   * to.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow alphabetical field order, and the subclass reorders its slots to fit it.
   */
  protected ActivityViewerPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView share, ImageView toolbarBack, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.share = share;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityViewerPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the result to root only when attachToRoot is true; otherwise root, if not null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerPdfBinding>inflateInternal(inflater, R.layout.activity_viewer_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewerPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place the returned root in a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewerPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewerPdfBinding>inflateInternal(inflater, R.layout.activity_viewer_pdf, null, false, component);
  }

  @NonNull
  public static ActivityViewerPdfBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewerPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method returns the general binding type, hence the cast.
    return (ActivityViewerPdfBinding)bind(component, view, R.layout.activity_viewer_pdf);
  }
}
