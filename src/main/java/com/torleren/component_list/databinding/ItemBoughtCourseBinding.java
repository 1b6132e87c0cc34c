/*
 * Holds typed references to the views of the item_bought_course layout: its root ConstraintLayout,
 * the audio, cover and video images, and three text views. Callers get an instance from inflate,
 * which inflates the layout and passes its root to bind, or by calling bind on a root they
 * inflated themselves. bind looks up each child by id and throws on the first one that is absent,
 * so an instance it returns has all six children present.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemBoughtCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final TextView courseCountText;

  @NonNull
  public final TextView talkerNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given and checks none of them. Only bind ensures they are non-null and
   * come from one layout.
   */
  public ItemBoughtCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioImage, @NonNull OutlineClipImageView coverImage,
      @NonNull ImageView videoImage, @NonNull TextView courseCountText,
      @NonNull TextView talkerNameText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.audioImage = audioImage;
    this.coverImage = coverImage;
    this.videoImage = videoImage;
    this.courseCountText = courseCountText;
    this.talkerNameText = talkerNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoughtCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent. The parent only supplies LayoutParams, and attaching happens through addView below.
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bought_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoughtCourseBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported.
    int id;
    // Lookups run in id-name order, and the first null breaks out with id still holding that
    // view's id. For example, a missing iv_cover exits after the second lookup with id equal to
    // R.id.iv_cover.
    missingId: {
      id = R.id.iv_audio;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView courseCountText = ViewBindings.findChildViewById(rootView, id);
      if (courseCountText == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerNameText = ViewBindings.findChildViewById(rootView, id);
      if (talkerNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBoughtCourseBinding((ConstraintLayout) rootView, audioImage, coverImage,
          videoImage, courseCountText, talkerNameText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
