/*
 * Gives the eight views of the exercise group list layout that have ids as final fields, including
 * the recycler, the toolbar, and the preview and next controls, plus static factories. Factories
 * without a component argument forward, with DataBindingUtil's default component, to deprecated
 * overloads that call ViewDataBinding with R.layout.activity_exercisegrouplist. The generated
 * subclass is what actually fills the fields.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevia.app.R;

public abstract class ActivityExercisegrouplistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageComplete;

  /**
   * next is a ConstraintLayout and preview is a LinearLayout, and each has its own text view in
   * nextText and previewText.
   */
  @NonNull
  public final ConstraintLayout next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * toolbarBack and imageComplete share the ImageView type, so only the subclass's slot order
   * keeps them apart.
   */
  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The eight views arrive in field order, and the subclass casts each one from its bindings array
   * in that order.
   */
  protected ActivityExercisegrouplistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageComplete, ConstraintLayout next, TextView nextText,
      LinearLayout preview, TextView previewText, RecyclerView recycler, ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageComplete = imageComplete;
    this.next = next;
    this.nextText = nextText;
    this.preview = preview;
    this.previewText = previewText;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityExercisegrouplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisegrouplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExercisegrouplistBinding>inflateInternal(inflater, R.layout.activity_exercisegrouplist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExercisegrouplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisegrouplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is fixed at false.
    return ViewDataBinding.<ActivityExercisegrouplistBinding>inflateInternal(inflater, R.layout.activity_exercisegrouplist, null, false, component);
  }

  @NonNull
  public static ActivityExercisegrouplistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExercisegrouplistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from activity_exercisegrouplist.
    return (ActivityExercisegrouplistBinding)bind(component, view, R.layout.activity_exercisegrouplist);
  }
}
