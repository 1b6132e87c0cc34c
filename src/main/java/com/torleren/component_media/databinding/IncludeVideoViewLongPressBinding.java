/*
 * Binds the long-press overlay layout, R.layout.include_video_view_long_press. It exposes a
 * ConstraintLayout root, three image views, a background image, a linear container and a message
 * text. inflate builds the view tree and passes its root to bind. bind fetches each child by id in
 * field order and constructs the binding only when all six are present. Otherwise it throws with
 * the name of the first absent id.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class IncludeVideoViewLongPressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * icon0, icon1 and icon2 are separate required fields, checked in that order. If icon1 is
   * missing, the error names icon1 even when later ids are also absent.
   */
  @NonNull
  public final ImageView icon0;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView ivBackground;

  /**
   * If the view under ll_icon is not a LinearLayout, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final TextView message;

  public IncludeVideoViewLongPressBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView icon0, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llIcon, @NonNull TextView message) {
    this.root = root;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.ivBackground = ivBackground;
    this.llIcon = llIcon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeVideoViewLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoViewLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_video_view_long_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoViewLongPressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.icon0;
      ImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, which keeps the @NonNull fields
      // true.
      return new IncludeVideoViewLongPressBinding((ConstraintLayout) rootView, icon0, icon1, icon2,
          ivBackground, llIcon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
