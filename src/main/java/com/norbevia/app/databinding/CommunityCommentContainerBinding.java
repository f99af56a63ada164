/*
 * Exposes typed references to the views of the community_comment_container layout, plus static
 * entry points that inflate the layout or attach to an existing tree. The constructor only stores
 * the eight references its subclass reads from the mapped bindings array, and each field is final,
 * so none changes after construction. Each overload without a component uses DataBindingUtil's
 * default component and delegates to its deprecated counterpart. That counterpart calls
 * ViewDataBinding's inflateInternal or bind with this layout's id and returns the concrete
 * subclass as this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.UploadProgressContainerView;

/**
 * Base type for the community_comment_container layout. It holds one reference per id'd view, and
 * the concrete subclass fills them from the mapped bindings.
 */
public abstract class CommunityCommentContainerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addGif;

  @NonNull
  public final ImageView addMorePhoto;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final MentionsEditText inputMessage;

  @NonNull
  public final RecyclerView mentionsRecycler;

  /**
   * Holds a nested binding for the included item_community_post_resource layout rather than a
   * view; that layout's own views are reached through it.
   */
  @NonNull
  public final ItemCommunityPostResourceBinding resourcePreview;

  @NonNull
  public final View separator;

  @NonNull
  public final UploadProgressContainerView uploadProgressContainer;

  /**
   * Arguments arrive in alphabetical field order, not layout order, so the subclass must pick each
   * one from the matching slot of its bindings array.
   */
  protected CommunityCommentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addGif, ImageView addMorePhoto, ImageView buttonSend, MentionsEditText inputMessage, RecyclerView mentionsRecycler, ItemCommunityPostResourceBinding resourcePreview, View separator, UploadProgressContainerView uploadProgressContainer) {
    // The count is forwarded unchanged; the subclass passes 0 because the layout declares no
    // observable variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGif = addGif;
    this.addMorePhoto = addMorePhoto;
    this.buttonSend = buttonSend;
    this.inputMessage = inputMessage;
    this.mentionsRecycler = mentionsRecycler;
    this.resourcePreview = resourcePreview;
    this.separator = separator;
    this.uploadProgressContainer = uploadProgressContainer;
  }

  @NonNull
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; with false,
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityCommentContainerBinding>inflateInternal(inflater, R.layout.community_comment_container, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityCommentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns a detached tree whose root has no parent layout params.
    return ViewDataBinding.<CommunityCommentContainerBinding>inflateInternal(inflater, R.layout.community_comment_container, null, false, component);
  }

  @NonNull
  public static CommunityCommentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityCommentContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class bind builds, so the view should be the root of a
    // community_comment_container tree; the cast narrows the result to this type.
    return (CommunityCommentContainerBinding)bind(component, view, R.layout.community_comment_container);
  }
}
