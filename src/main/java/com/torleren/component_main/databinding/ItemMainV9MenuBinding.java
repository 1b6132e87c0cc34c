/*
 * Binds the item_main_v9_menu layout, a LinearLayout root with a header image and a title text.
 * Both inflate methods create the view and pass it to bind, which finds both children by id and
 * throws if either is missing. ItemMainV9MenusBinding also calls this bind on each of its eight
 * included menu views, so iv_header and tv_title must exist inside every one of those includes.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemMainV9MenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  public ItemMainV9MenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9MenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root. Attaching, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_v9_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9MenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      // iv_header is searched first, so when both children are missing the message names
      // iv_header.
      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. bind does not
      // otherwise check which layout the view came from.
      return new ItemMainV9MenuBinding((LinearLayout) rootView, headerImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
