/*
 * Binds the item_main_v9_menu_sticky layout, a LinearLayout root with a header image and a title
 * text. These are the same ids and view types that ItemMainV9MenuBinding expects. inflate hands
 * the new root to bind, and bind fails with a NullPointerException naming the first missing id.
 * Because bind checks only the ids and the root type, a view from either menu layout would pass
 * the bind of either class.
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

public final class ItemMainV9MenuStickyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView titleText;

  public ItemMainV9MenuStickyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headerImage, @NonNull TextView titleText) {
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
  public static ItemMainV9MenuStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9MenuStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the call returns this layout's root. The manual addView afterwards
    // is the only attaching step.
    View root = inflater.inflate(R.layout.item_main_v9_menu_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9MenuStickyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      // If iv_header is missing, id is still R.id.iv_header at the break and tv_title is never
      // searched.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-id message.
      return new ItemMainV9MenuStickyBinding((LinearLayout) rootView, headerImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
