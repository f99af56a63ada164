/*
 * Exposes eight views of activity_workoutlist as final fields, set once by the constructor from
 * arguments the subclass supplies. They include an ExpandableTextView together with its text and
 * toggle views, a RecyclerView, a Button, and the toolbar ImageView and TextView. Static inflate
 * overloads build a new view tree, and bind overloads wrap an existing one. The overloads that
 * omit a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms, which
 * call the base library with R.layout.activity_workoutlist.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.norbevia.app.R;

public abstract class ActivityWorkoutlistBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned only in the constructor, so each keeps the view it was bound to.
   */
  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button startWorkout;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters come in alphabetical field order, from expandCollapse to toolbarTitle; the subclass
   * reorders its slots to match.
   */
  protected ActivityWorkoutlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton expandCollapse, ExpandableTextView expandTextView, TextView expandableText,
      TextView more, RecyclerView recycler, Button startWorkout, ImageView toolbarBack,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.more = more;
    this.recycler = recycler;
    this.startWorkout = startWorkout;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityWorkoutlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the new root to root only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutlistBinding>inflateInternal(inflater, R.layout.activity_workoutlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkoutlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkoutlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkoutlistBinding>inflateInternal(inflater, R.layout.activity_workoutlist, null, false, component);
  }

  @NonNull
  public static ActivityWorkoutlistBinding bind(@NonNull View view) {
    // Binds a view inflated elsewhere instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast.
    return (ActivityWorkoutlistBinding)bind(component, view, R.layout.activity_workoutlist);
  }
}
