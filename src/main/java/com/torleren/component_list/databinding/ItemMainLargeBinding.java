/*
 * Gives typed access to the cover image, tag container, duration view and title view of the
 * item_main_large layout. Inflation funnels into bind, which checks each required ID once and
 * either builds the binding or throws, naming the first absent ID. The references are final, so a
 * binding stays tied to the view tree it was made from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainLargeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final OutlineClipImageView coverImage;

  /**
   * Typed as LinearLayout, so the ll_tags view must be a LinearLayout or a subclass, or the lookup
   * throws ClassCastException.
   */
  @NonNull public final LinearLayout tagsLayout;

  @NonNull public final TextView durationText;

  @NonNull public final TextView titleText;

  private ItemMainLargeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull LinearLayout tagsLayout,
      @NonNull TextView durationText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.tagsLayout = tagsLayout;
    this.durationText = durationText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMainLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only contributes layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_main_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLargeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's top view to be
      // a ConstraintLayout.
      return new ItemMainLargeBinding((ConstraintLayout) rootView, coverImage, tagsLayout,
          durationText, titleText);
    }
    // getResourceName turns the int ID into package:type/entry form, such as a name ending in
    // id/tv_duration, and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
