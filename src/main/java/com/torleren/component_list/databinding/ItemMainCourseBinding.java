/*
 * Wraps a course item layout in typed fields. The layout has audio and video icons, a cover image
 * inside its own ConstraintLayout container, count, free, old-price, price, talker and title text
 * views, and a plain guide view. inflate inflates the layout detached, attaches it only when
 * asked, and passes it to bind. bind resolves the eleven children in a fixed order and throws,
 * naming the first missing id, before any binding exists.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audio;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView free;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  /**
   * coverView is a ConstraintLayout found under v_cover and is a separate view from cover, which
   * is the clipped image found under iv_cover.
   */
  @NonNull
  public final ConstraintLayout coverView;

  /**
   * guide is typed as a bare View, so the layout may use any view class for v_guide.
   */
  @NonNull
  public final View guide;

  private ItemMainCourseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audio,
      @NonNull OutlineClipImageView cover, @NonNull ImageView video,
      @NonNull TextView courseCount, @NonNull TextView free, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull TextView talkerName, @NonNull TextView title,
      @NonNull ConstraintLayout coverView, @NonNull View guide) {
    this.rootView = rootView;
    this.audio = audio;
    this.cover = cover;
    this.video = video;
    this.courseCount = courseCount;
    this.free = free;
    this.oldPrice = oldPrice;
    this.price = price;
    this.talkerName = talkerName;
    this.title = title;
    this.coverView = coverView;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCourseBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from iv_audio through v_guide. If a layout drops both iv_video and tv_price, the
    // error names iv_video, because it is reached first.
    missingId: {
      id = R.id.iv_audio;
      ImageView audio = (ImageView) rootView.findViewById(id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView cover = (OutlineClipImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView video = (ImageView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView courseCount = (TextView) rootView.findViewById(id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView free = (TextView) rootView.findViewById(id);
      if (free == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPrice = (TextView) rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = (TextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = (TextView) rootView.findViewById(id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_cover;
      ConstraintLayout coverView = (ConstraintLayout) rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // No cast is applied to this lookup, so any view with this id passes, unlike the typed
      // lookups above.
      id = R.id.v_guide;
      View guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException despite every
      // child being found.
      return new ItemMainCourseBinding((ConstraintLayout) rootView, audio, cover, video, courseCount,
          free, oldPrice, price, talkerName, title, coverView, guide);
    }
    // The message uses the resource name of the id that failed, taken from id at the moment of the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
