/*
 * Declares final, typed fields for the seventeen views of the publish-post layout, plus the static
 * entry points that produce a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.publish_post. Both bind overloads go through the base bind with the same layout id. The
 * overloads without a component fill in DataBindingUtil's default component. The fields are set
 * once by the protected constructor, which a concrete subclass calls with views it has already
 * found in the inflated tree.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.GifListView;
import com.norbevia.app.presentation.front.view.UploadProgressContainerView;
import com.linkedin.android.spyglass.ui.RichEditorView;

public abstract class PublishPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addGif;

  @NonNull
  public final ImageView addMorePhoto;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final GifListView gifListView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RichEditorView postText;

  @NonNull
  public final Button publish;

  @NonNull
  public final FrameLayout publishFrame;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View separator;

  @NonNull
  public final ProgressBar submitIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final UploadProgressContainerView uploadProgressContainer;

  /**
   * _localFieldCount is passed straight to the base class. The views must arrive in this parameter
   * order, because each is stored, unchecked, in the field of the same name.
   */
  protected PublishPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addGif, ImageView addMorePhoto, ImageView avatar, CardView cardView,
      CoordinatorLayout container, GifListView gifListView, TextView name, RichEditorView postText,
      Button publish, FrameLayout publishFrame, RecyclerView recycler, View separator,
      ProgressBar submitIndicator, TextView title, ConstraintLayout toolbar, ImageView toolbarBack,
      UploadProgressContainerView uploadProgressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGif = addGif;
    this.addMorePhoto = addMorePhoto;
    this.avatar = avatar;
    this.cardView = cardView;
    this.container = container;
    this.gifListView = gifListView;
    this.name = name;
    this.postText = postText;
    this.publish = publish;
    this.publishFrame = publishFrame;
    this.recycler = recycler;
    this.separator = separator;
    this.submitIndicator = submitIndicator;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.uploadProgressContainer = uploadProgressContainer;
  }

  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates publish_post into root, honoring attachToRoot, and returns the
    // binding for the inflated layout, cast to this type.
    return ViewDataBinding.<PublishPostBinding>inflateInternal(inflater, R.layout.publish_post, root, attachToRoot, component);
  }

  @NonNull
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the same path as the four-argument form, with a null parent and attach set to false.
    return ViewDataBinding.<PublishPostBinding>inflateInternal(inflater, R.layout.publish_post, null, false, component);
  }

  @NonNull
  public static PublishPostBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PublishPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding from the layout id. The cast here holds only when the view
    // really came from publish_post.
    return (PublishPostBinding)bind(component, view, R.layout.publish_post);
  }
}
