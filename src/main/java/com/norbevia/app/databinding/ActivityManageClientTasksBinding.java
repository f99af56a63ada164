/*
 * Declares typed view fields for the activity_manage_client_tasks layout and the static factories
 * that inflate or bind it. Every inflate overload reaches inflateInternal with this layout id, and
 * bind casts the binding built for an existing view. Overloads without a component use
 * DataBindingUtil's default. A subclass calls the constructor with each view already found and
 * cast, including the LabelDatesView.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;
import com.norbevia.app.presentation.front.view.LabelDatesView;

/**
 * Fields are final and set once by the constructor, so a binding always points at the views of the
 * one tree it was made from.
 */
public abstract class ActivityManageClientTasksBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentNotAvailable;

  @NonNull
  public final LabelDatesView cvDatesView;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout startDateSelection;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters follow field order, so a subclass must pass views in that order. Swapping two views
   * of the same type, such as contentNotAvailable and title, would still compile.
   */
  protected ActivityManageClientTasksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentNotAvailable, LabelDatesView cvDatesView,
      EditText inputSearch, RecyclerView recycler, LinearLayout startDateSelection, TextView title,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentNotAvailable = contentNotAvailable;
    this.cvDatesView = cvDatesView;
    this.inputSearch = inputSearch;
    this.recycler = recycler;
    this.startDateSelection = startDateSelection;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityManageClientTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageClientTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageClientTasksBinding>inflateInternal(inflater, R.layout.activity_manage_client_tasks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageClientTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageClientTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageClientTasksBinding>inflateInternal(inflater, R.layout.activity_manage_client_tasks, null, false, component);
  }

  @NonNull
  public static ActivityManageClientTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageClientTasksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for the view.
    return (ActivityManageClientTasksBinding)bind(component, view, R.layout.activity_manage_client_tasks);
  }
}
