/*
 * Gives typed access to the four views of the streaks item layout. inflate builds the tree without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind looks up each
 * required view by id under the root and wraps the views in a new instance. If any lookup returns
 * null, it throws with that view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class ProgressItemStreaksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView daysInARow;

  @NonNull
  public final ImageView shareStreaks;

  @NonNull
  public final TextView title;

  private ProgressItemStreaksBinding(@NonNull LinearLayout rootView, @NonNull TextView days,
      @NonNull TextView daysInARow, @NonNull ImageView shareStreaks, @NonNull TextView title) {
    this.rootView = rootView;
    this.days = days;
    this.daysInARow = daysInARow;
    this.shareStreaks = shareStreaks;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemStreaksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemStreaksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and keeps the return value
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.progress_item_streaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemStreaksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id still holding the failed lookup, so only the first
    // missing view in this order is reported. When all four are found, the return inside the block
    // skips the throw.
    missingId: {
      id = com.norbevia.coachkav.R.id.days;
      TextView days = (TextView) rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = com.norbevia.coachkav.R.id.daysInARow;
      TextView daysInARow = (TextView) rootView.findViewById(id);
      if (daysInARow == null) {
        break missingId;
      }

      id = com.norbevia.coachkav.R.id.shareStreaks;
      ImageView shareStreaks = (ImageView) rootView.findViewById(id);
      if (shareStreaks == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProgressItemStreaksBinding((LinearLayout) rootView, days, daysInARow,
          shareStreaks, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
