/*
 * Holds typed references to the views of the item_main_v9_live_two_row layout: a ConstraintLayout
 * root with a cover image, a live icon, a tag container, two tag texts, a time text and a title
 * text. Callers get an instance through one of the two inflate methods, which both end in bind, or
 * by passing an already inflated view straight to bind. bind finds all seven children by id before
 * it builds the object, so an instance exists only when every child was found. After that the
 * final fields just expose those views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainV9LiveTwoRowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot so a caller can add it to a hierarchy or give
   * it to a view holder.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final LinearLayout liveTagLayout;

  @NonNull
  public final TextView liveTagText;

  @NonNull
  public final TextView liveTypeTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views as they are and checks nothing; bind is the path that proves each one
   * exists.
   */
  public ItemMainV9LiveTwoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverImage, @NonNull ImageView liveImage,
      @NonNull LinearLayout liveTagLayout, @NonNull TextView liveTagText,
      @NonNull TextView liveTypeTagText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.liveImage = liveImage;
    this.liveTagLayout = liveTagLayout;
    this.liveTagText = liveTagText;
    this.liveTypeTagText = liveTypeTagText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams built from a parent
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false so inflate returns the new root itself rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.item_main_v9_live_two_row, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveTwoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    // break missingId leaves this block with id still holding the id that was not found. Reaching
    // the return below means all seven lookups succeeded.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.ll_live_tag;
      LinearLayout liveTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView liveTagText = ViewBindings.findChildViewById(rootView, id);
      if (liveTagText == null) {
        break missingId;
      }

      id = R.id.tv_liveTypeTag;
      TextView liveTypeTagText = ViewBindings.findChildViewById(rootView, id);
      if (liveTypeTagText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If the view given to bind is not a ConstraintLayout, this cast throws ClassCastException.
      return new ItemMainV9LiveTwoRowBinding((ConstraintLayout) rootView, coverImage, liveImage,
          liveTagLayout, liveTagText, liveTypeTagText, timeText, titleText);
    }
    // Worked case: if iv_cover is found but iv_live is not, id holds R.id.iv_live here. The
    // exception text is then the prefix followed by that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
