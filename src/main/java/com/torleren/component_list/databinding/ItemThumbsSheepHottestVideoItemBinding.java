/*
 * Binds the item_thumbs_sheep_hottest_video_item layout to typed final fields: a cover image and
 * three text views under a ConstraintLayout root. Both inflate overloads end in bind. bind looks
 * up each child by id and throws if any is absent. Otherwise it builds the holder once, so callers
 * read fields instead of repeating the lookups.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemThumbsSheepHottestVideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView peopleNumberView;

  @NonNull
  public final TextView titleView;

  public ItemThumbsSheepHottestVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverView, @NonNull TextView nameView,
      @NonNull TextView peopleNumberView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.nameView = nameView;
    this.peopleNumberView = peopleNumberView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbsSheepHottestVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean no parent layout params are built and nothing is attached, so
    // the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSheepHottestVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false here and is done by addView below, so the view is added once and the returned view is
    // the layout's own root that bind casts, not the parent.
    View root = inflater.inflate(R.layout.item_thumbs_sheep_hottest_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSheepHottestVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView peopleNumberView = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemThumbsSheepHottestVideoItemBinding((ConstraintLayout) rootView, coverView,
          nameView, peopleNumberView, titleView);
    }
    // id still holds the first lookup that failed, in the order above. For example, if iv_cover
    // was found but tv_name was not, the message names tv_name and the cover view already found is
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
