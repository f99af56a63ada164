/*
 * Gives typed access to the five views of a URL preview: description, icon, site, small icon and
 * title. inflate builds the tree unattached, adds it to the parent when asked, then calls bind.
 * bind looks up each view under the root in order and wraps them in a new instance. A null lookup
 * ends the search and throws with that view's resource name.
 */
package com.norbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norbevia.app.R;

public final class UrlPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView site;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView title;

  private UrlPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView icon, @NonNull TextView site, @NonNull ImageView smallIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.site = site;
    this.smallIcon = smallIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the preview's own root, while a non-null parent still provides
    // layout params. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.url_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because id is reassigned before each lookup, a break leaves it holding the first missing
    // view. For example, if site is absent, description and icon were found and the message names
    // site.
    missingId: {
      id = com.norbevia.coachkav.R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.norbevia.coachkav.R.id.site;
      TextView site = (TextView) rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = com.norbevia.coachkav.R.id.smallIcon;
      ImageView smallIcon = (ImageView) rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UrlPreviewBinding((ConstraintLayout) rootView, description, icon, site, smallIcon,
          title);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
